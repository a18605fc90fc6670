/*
 * Declares the screen's result hooks: three error handlers that each take the Throwable, two
 * completion signals with no arguments, and one delivery of the loaded protocol config and
 * targets.
 */
package dorratix

import app.weekday.Weekday
import com.calnolix.calnolix.models.nutritionProtocolConfig.NutritionProtocolConfigModel
import com.calnolix.calnolix.models.nutritionTarget.NutritionTargetModel
import com.calnolix.calnolix.models.user.UserModel

/**
 * Results routed here by stage from DorraTixConsumer and DorraTixRunnable.
 */
interface DorraTixCallbacks {
    fun onLoadError(t: Throwable)
    fun onInteractionComplete()
    fun onUpdateError(t: Throwable)
    fun onSaveSuccess()
    fun onSaveError(t: Throwable)
    /**
     * nutritionTarget and user may be null, and data maps each Weekday to that day's target.
     */
    fun onTargetsLoaded(protocolConfig: NutritionProtocolConfigModel, nutritionTarget: NutritionTargetModel?, data: Map<Weekday, NutritionTargetModel>, isPremiumUser: Boolean, user: UserModel?)
}
