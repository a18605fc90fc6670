/*
 * Adapts results from the interactor's RxJava streams into presenter callbacks, with one Consumer
 * instance per index.
 */
package app.renravo

import com.calnolix.calnolix.models.location.LocationModel
import com.calnolix.calnolix.modules.renraVo.RenraVoInteractor
import io.reactivex.rxjava3.functions.Consumer

// index selects which interactor result this instance forwards to the presenter
class RenraVoInteractorConsumer(private val interactor: RenraVoInteractor,
    private val index: Int
) : Consumer<Any> {

    /**
     * Index 0 delivers a LocationModel, 1 a save error and any other index a load error. A value
     * of the wrong type throws ClassCastException, and a null presenter silently drops the value.
     */
    override fun accept(str: Any?) {
        val interactor = interactor
        when (index) {
            0 ->
                interactor.presenter?.onLocationLoaded(str as LocationModel)
            1 ->
                interactor.presenter?.onSaveError(str as Throwable)
            else ->
                interactor.presenter?.onLoadError(str as Throwable)
        }
    }
}
