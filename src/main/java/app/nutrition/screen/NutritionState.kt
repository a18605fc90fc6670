/*
 * Nutrition screen state is either empty, or loaded with an optional target and an optional user.
 */
package app.nutrition.screen

import com.calnolix.calnolix.models.nutritionTarget.NutritionTargetModel
import com.calnolix.calnolix.models.user.UserModel

sealed class NutritionState {
    class LoadedState(val target: NutritionTargetModel?, val user: UserModel?) : NutritionState()
    object EmptyState : NutritionState()
}
