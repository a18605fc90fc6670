/*
 * Routes results from RxJava streams back to the interactor's presenter and event logger, with the
 * id given at construction selecting the handler. Id 0 handles a loaded weight, 1 a save failure,
 * 2 analytics, 3 save success, and any other id a general error. A null presenter drops the
 * callback silently, and each value must match the cast for its id.
 */
package app.tellelia

import app.analytics.AnalyticsEvent
import app.api.ValueHolder
import com.calnolix.calnolix.models.weightEntry.WeightEntryModel
import com.calnolix.calnolix.modules.ixsaVioEntry.IxsaVioEntryInteractor
import io.reactivex.rxjava3.functions.Consumer
import app.model.unit.WeightUnit

class InteractorConsumer(private val interactor: IxsaVioEntryInteractor, private val id: Int) : Consumer<Any> {

    override fun accept(t: Any) {
        when(id) {
            0 -> onWeightUpdated(t as Pair<ValueHolder<WeightUnit>, ValueHolder<WeightEntryModel>>)
            1 -> interactor.presenter?.showSaveError(t as Throwable)
            2 -> sendWeightEntryToAnalytics(t as WeightEntryModel)
            3 -> onSaveOperationCompleted()
            else -> interactor.presenter?.showError(t as Throwable)
        }
    }

    private fun onWeightUpdated(userWeightUnitStructs: Pair<ValueHolder<WeightUnit>, ValueHolder<WeightEntryModel>>) {
        // The pair holds the unit first and the entry second, while the presenter takes them in
        // the opposite order.
        interactor.presenter?.onWeightEntryUpdated(userWeightUnitStructs.second.value, userWeightUnitStructs.first.value)
    }

    /**
     * Logs an analytics event only for newly created entries, i.e. those whose creation
     * and update dates are equal.
     */
    private fun sendWeightEntryToAnalytics(weightEntry: WeightEntryModel) {
        val isNewLog = weightEntry.createdAt == weightEntry.updatedAt
        if (isNewLog) {
            interactor.eventLogger.track(AnalyticsEvent.WeightEntryLoggedEvent(weightEntry))
        }
    }

    private fun onSaveOperationCompleted() {
        interactor.presenter?.onSaveSuccess()
    }
}
