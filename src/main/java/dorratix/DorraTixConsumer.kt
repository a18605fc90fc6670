/*
 * One Rx Consumer class serves several subscriptions, and the constructor's stage decides how
 * accept treats its value. Stage 0 hands a protocol config to the interactor's event logger, and
 * stage 1 unpacks loaded Data for the view. Stages 2 and 3 report load and update errors, and any
 * other number reports a save error. The view is read on every call and may be null, in which case
 * the value is dropped.
 */
package dorratix

import com.calnolix.calnolix.models.nutritionProtocolConfig.NutritionProtocolConfigModel
import com.calnolix.calnolix.modules.dorraTix.DorraTixInteractor
import com.calnolix.calnolix.modules.dorraTix.DorraTixInteractor.Data
import io.reactivex.rxjava3.functions.Consumer

class DorraTixConsumer(private val interactor: DorraTixInteractor, private val stage: Int) : Consumer<Any?> {
    override fun accept(value: Any?) {
        // Each branch casts the value to the type its stage expects, so a value of another type
        // throws ClassCastException inside accept. Example: stage 5 with a Throwable reaches
        // onSaveError.
        if (this.stage != 0) {
            if (this.stage != 1) {
                if (this.stage != 2) {
                    if (this.stage != 3) {
                        this.interactor.view?.onSaveError(value as Throwable)
                    } else this.interactor.view?.onUpdateError(value as Throwable)
                } else this.interactor.view?.onLoadError(value as Throwable)
            } else {
                value as Data
                this.interactor.view?.onTargetsLoaded(value.config, value.weeklyTarget, value.dailyTargets, value.isPremiumUser, value.user)
            }
        } else {
            value as NutritionProtocolConfigModel
            this.interactor.eventLogger.setNutritionConfig(value)
        }
    }
}
