/*
 * Passes RxJava results from the BelroVexInteractor to its presenter, and the action index chooses
 * the callback. Index 0 unpacks fetched units, 1 reports a fetch error, and any other index a save
 * error.
 */
package app.belrovex.mvp

import app.api.ValueHolder
import com.calnolix.calnolix.models.user.UserModel
import com.calnolix.calnolix.modules.belroVex.BelroVexInteractor
import io.reactivex.rxjava3.functions.Consumer

class UnitsInteractorConsumer(private val interactor: BelroVexInteractor, private val action: Int): Consumer<Any> {
    override fun accept(o: Any?) {
        when(action) {
            0 -> {
                // A null value or profile yields null units rather than an error.
                val unit = (o as ValueHolder<UserModel>).value?.fitnessProfile
                interactor.presenter?.onUnitsFetched(unit?.weightUnits, unit?.heightUnits)

            }
            1 -> interactor.presenter?.onFetchError(o  as Throwable)
            else -> interactor.presenter?.onSaveError(o  as Throwable)
        }
    }
}
