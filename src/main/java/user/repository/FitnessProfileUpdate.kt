/*
 * Two RxJava functions that turn the stored user, wrapped in a ValueHolder, into a fitness-profile
 * change. FitnessProfileUnitsUpdate returns a copy carrying the new height and weight units and
 * leaves the input user untouched. FitnessProfileUpdate instead assigns the profile on the held
 * user itself and saves it through the repository's realmStore.
 */
package user.repository

import com.calnolix.calnolix.models.fitnessProfile.FitnessProfileModel
import com.calnolix.calnolix.models.user.UserModel
import app.model.unit.HeightUnitOption
import app.api.ValueHolder
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function
import app.model.unit.WeightUnit

/**
 * Copies the user with the given units set on its fitness profile.
 */
internal class FitnessProfileUnitsUpdate(
  private val heightUnits: HeightUnitOption,
  private val weightUnits: WeightUnit) :
    Function<ValueHolder<UserModel>, UserModel?> {

  override fun apply(user: ValueHolder<UserModel>): UserModel? {
    val userValue = user.value
    val fitnessProfileUnits = userValue?.fitnessProfile
      ?.copy(heightUnits = heightUnits, weightUnits = weightUnits)
    val userUnitsModel = userValue?.copy(fitnessProfile = fitnessProfileUnits)
    return userUnitsModel
  }

}

internal class FitnessProfileUpdate(
  private val fitnessProfile: FitnessProfileModel,
  private val repository: UserRepositoryImpl) :
    Function<ValueHolder<UserModel>, Completable> {

  override fun apply(user: ValueHolder<UserModel>): Completable {
    val userValue = user.value
    // An empty holder skips this assignment, and null is then passed on to saveModel.
    userValue?.fitnessProfile = fitnessProfile
    return repository.realmStore.saveModel(userValue)
  }
}
