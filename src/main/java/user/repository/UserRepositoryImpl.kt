/*
 * Reads and writes the user in the local Realm store. Each method builds a QueryBuilder over
 * UserEntity; fetchUsers and observeUsers sort by updatedAt descending, so the most recently
 * updated entity comes first, while both update methods take findFirst without a sort. Entities
 * become UserModel through the mapper objects and are saved through realmStore.
 */
package user.repository

import com.calnolix.calnolix.models.fitnessProfile.FitnessProfileModel
import com.calnolix.calnolix.models.user.UserEntity
import com.calnolix.calnolix.models.user.UserModel
import app.functions.DispatchFunction
import app.model.unit.HeightUnitOption
import app.api.ValueHolder
import app.injection.RealmInjectable
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import app.search.mapToOptionalFlowable
import app.search.mapToOptionalSingle
import app.model.unit.WeightUnit

class UserRepositoryImpl : RealmInjectable(), UserRepository {

  /**
   * Emits the input user only after saveModel completes; a failed save fails the Single.
   */
  override fun saveUser(user: UserModel): Single<UserModel> = realmStore
      .saveModel(user)
      .andThen(Single.just(user))

  override fun fetchUsers(): Single<ValueHolder<UserModel>> {
    val query = com.calnolix.calnolix.realm.QueryBuilder<UserEntity>(false, UserEntity::class.java)
    query.addQuery(UpdatedAtQueryA)
    return query.findFirst().mapToOptionalSingle(ListUserMapper)
  }

  override fun observeUsers(): Flowable<ValueHolder<UserModel>> {
    val query = com.calnolix.calnolix.realm.QueryBuilder<UserEntity>(false, UserEntity::class.java)
    query.addQuery(UpdatedAtQueryB)
    // Emits a newly mapped holder on each change; under backpressure only the latest one is kept.
    return query
        .asFlowableObject()
        .mapToOptionalFlowable(UserStreamMapper)
        .toFlowable(io.reactivex.rxjava3.core.BackpressureStrategy.LATEST)
  }

  override fun updateFitnessProfile(fitnessProfile: FitnessProfileModel): Completable {
    return com.calnolix.calnolix.realm.QueryBuilder<UserEntity>(false, UserEntity::class.java)
        .findFirst()
        .mapToOptionalSingle(QueryUserMapper)
        .flatMapCompletable(FitnessProfileUpdate(fitnessProfile, this))
  }

  override fun updateUnits(weightUnits: WeightUnit, heightUnits: HeightUnitOption): Completable {
    // A null mapping result makes ModifyUserMapper throw, failing the Completable before any save.
    return com.calnolix.calnolix.realm.QueryBuilder<UserEntity>(false, UserEntity::class.java)
        .findFirst()
        .mapToOptionalSingle(ModifyUserMapper)
        .map(FitnessProfileUnitsUpdate(heightUnits, weightUnits))
        .flatMapCompletable(DispatchFunction(this))
  }

}
