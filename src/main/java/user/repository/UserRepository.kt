/*
 * Contract for the locally stored user: reads wrap the user in a ValueHolder whose value may be
 * null, and writes return a Completable or the saved model.
 */
package user.repository

import com.calnolix.calnolix.models.fitnessProfile.FitnessProfileModel
import com.calnolix.calnolix.models.user.UserModel
import app.model.unit.HeightUnitOption
import app.api.ValueHolder
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import app.model.unit.WeightUnit

interface UserRepository {

  /**
   * Observes if User is available.
   */
  fun observeUsers(): Flowable<ValueHolder<UserModel>>

  /**
   * Fetches the locally saved User.
   */
  fun fetchUsers(): Single<ValueHolder<UserModel>>

  fun saveUser(user: UserModel): Single<UserModel>

  fun updateFitnessProfile(fitnessProfile: FitnessProfileModel): Completable

  /**
   * Changes only the units on the stored user's fitness profile.
   */
  fun updateUnits(weightUnits: WeightUnit, heightUnits: HeightUnitOption): Completable

}
