/*
 * Orders a UserEntity Realm query by updatedAt descending, so the newest user comes first.
 */
package user.repository

import com.calnolix.calnolix.models.user.UserEntity
import io.realm.RealmQuery
import io.realm.Sort

internal object UpdatedAtQueryA : Function1<RealmQuery<UserEntity>, Unit> {
  override fun invoke(query: RealmQuery<UserEntity>) {
    query.sort("updatedAt", Sort.DESCENDING)
  }
}
