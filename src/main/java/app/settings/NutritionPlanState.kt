/*
 * Sealed set of nutrition plan states; only Loaded carries data, and the other six are stateless
 * singletons.
 */
package app.settings

import com.calnolix.calnolix.models.nutritionProtocolConfig.NutritionProtocolConfigModel
import com.calnolix.calnolix.models.nutritionTarget.NutritionTargetModel

sealed class NutritionPlanState {
    object Empty : NutritionPlanState()
    /**
     * Target may be null while config is present; as a plain class, Loaded compares by identity.
     */
    class Loaded(val config: NutritionProtocolConfigModel, val target: NutritionTargetModel?, val isActive: Boolean): NutritionPlanState()
    object Loading: NutritionPlanState()
    object Failed: NutritionPlanState()
    object Refreshing: NutritionPlanState()
    object Offline: NutritionPlanState()
    object Closing: NutritionPlanState()
}
