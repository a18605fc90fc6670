/*
 * Routes one RxJava callback to the settings interactor by the type code given at construction.
 * Code 0 hands a nutrition config to the interactor's event logger, and code 1 unpacks a triple
 * into the presenter's onNutritionLoaded, unwrapping the held target, which may be null. Code 2
 * sends a throwable to onLoadError, and any other code sends it to onUpgradeError.
 */
package settings

import app.api.ValueHolder
import com.calnolix.calnolix.models.nutritionProtocolConfig.NutritionProtocolConfigModel
import com.calnolix.calnolix.models.nutritionTarget.NutritionTargetModel
import com.calnolix.calnolix.modules.settings.SettingsInteractor
import io.reactivex.rxjava3.functions.Consumer

class SettingsConsumer(private val interactor: SettingsInteractor, private val type: Int) :
    Consumer<Any> {

    /**
     * The casts are not checked against the type code, so a null or wrongly typed payload makes
     * the cast throw; a null presenter only skips the call.
     */
    override fun accept(any: Any?) {
        when (type) {
            0 -> {
                interactor.eventLogger.setNutritionConfig(any as NutritionProtocolConfigModel)
            }
            1 -> {
                val triple = any as Triple<NutritionProtocolConfigModel, ValueHolder<NutritionTargetModel>, Boolean>
                val presenter = interactor.presenter
                presenter?.onNutritionLoaded(
                    triple.first, triple.second.value, triple.third)
            }
            2 -> {
                val throwable = any as Throwable
                val presenter = interactor.presenter
                presenter?.onLoadError(throwable)
            }
            else -> {
                val throwable = any as Throwable
                val presenter = interactor.presenter
                presenter?.onUpgradeError(throwable)
            }
        }
    }
}
