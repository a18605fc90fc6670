/*
 * Server-side user operations as RxJava types: each write returns a Completable and each read a
 * Single. Units are passed as enums, and every contact field may be null.
 */
package user.repository

import com.calnolix.calnolix.models.user.UserModel
import app.model.unit.HeightUnitOption
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import app.model.unit.WeightUnit

interface UserRemoteSource {

  fun setMongoRealmId2(mongoId: String): Completable

  fun getUser2(): Single<UserModel>

  fun setReferrer2(referrer: String): Completable

  fun fetchVisitorId(): Single<String>

  fun setUnits2(weightUnit: WeightUnit, heightUnit: HeightUnitOption): Completable

  fun setContactInfo2(name: String?, email: String?, phone: String?): Completable
}
