/*
 * Callbacks for the outcomes of loading settings: nutrition data with an optional target and a
 * subscription flag, a load error, an upgrade error, and a finished settings load.
 */
package settings

import com.calnolix.calnolix.models.nutritionProtocolConfig.NutritionProtocolConfigModel
import com.calnolix.calnolix.models.nutritionTarget.NutritionTargetModel

interface SettingsInteractorListener {

    fun onNutritionLoaded(
      protocolConfig: NutritionProtocolConfigModel,
      target: NutritionTargetModel?,
      hasActiveSubscriptions: Boolean
    )

    fun onLoadError(error: Throwable)

    fun onUpgradeError(error: Throwable)

    fun onSettingsLoaded()
}
