/*
 * Runs the weight chart screen: UI callbacks become ChartState events that WeightReducer applies
 * to the held SourceState, and range changes go to IxsaVioInteractor. The interactor is handed
 * this instance, so its results can come back through the overridden callbacks such as
 * showMeasurements and showError. onAddEntry must run before onCreate2, because the router is
 * built from the attached view's context. detachView releases only the view and router; onCleared
 * also unregisters the interactor.
 */
package app.ixsavio

import android.os.Bundle
import app.analytics.AnalyticsEvent
import app.analytics.Screen
import app.ixsavio.state.SourceState
import app.ixsavio.chart.ChartState
import app.ixsavio.chart.ChartViewState
import app.ixsavio.chart.StatsPeriod
import app.ixsavio.chart.StatsSummaryState
import app.ixsavio.chart.WeightReducer
import app.core.base.BusEvent
import app.dates.DateUtils
import app.mvp.ComponentModels
import app.router.BaseActivity
import app.time.Duration
import app.viewmodel.BaseViewModel
import com.calnolix.calnolix.R
import com.calnolix.calnolix.models.fitnessProfile.FitnessProfileModel
import com.calnolix.calnolix.models.weightEntry.WeightEntryModel
import com.calnolix.calnolix.modules.base.view.BaseDialog
import com.calnolix.calnolix.modules.base.view.DialogAction
import com.calnolix.calnolix.modules.ixsaVio.IxsaVioInteractor
import com.calnolix.calnolix.modules.ixsaVio.IxsaVioRouter
import java.util.Date

class IxsaVioViewModel : BaseViewModel(), IxsaVioPresenter, IxsaVioDataListener {

    /**
     * Single screen state object; every reduce call passes it to stateStore along with the event.
     */
    private var state = SourceState()
    private val stateStore = WeightReducer(app)
    private var view: IxsaVioBaseView? = null
    /**
     * Created eagerly and unregistered only in onCleared, so it survives detachView.
     */
    private var interactor: IxsaVioView = IxsaVioInteractor(this)
    /**
     * Recreated in each onCreate2 and released in detachView and onCleared.
     */
    private var router: IxsaVioFlowView? = null

    override fun showLoading() {}

    override fun getWeightState(): SourceState = state

    override fun onAddEntry(view: IxsaVioBaseView) {
        this.view = (view)
    }

    override fun detachView() {
        view = null
        router?.unregister()
        router = null
    }

    override fun trackScreen() {
        eventLogger.track(AnalyticsEvent.ScreenVisitedEvent(Screen.IxsaVio))
    }

    override fun onCreate2(savedInstanceState: Bundle?) {
        router?.unregister()
        // The previous router is unregistered first, so repeated onCreate2 calls do not leave it
        // registered; the safe cast gives a null activity if no view is attached or its context is
        // not a BaseActivity.
        router = IxsaVioRouter(this.view?.getContext2() as? BaseActivity)

        // Loading is emitted only when the interactor has no subscription running.
        if (!interactor.hasActiveSubscriptions()) {
            stateStore.reduce(state,ChartState.Loading)
        }

        // This is null when the range tabs have no selection, which leads to the 7-day default below.
        val selected = state.selectionState.value?.selectedItem

        // Example: with no selection, a request made on the 10th starts on the 3rd and ends now.
        val start = selected?.cutoffDate ?: DateUtils.subtractOffset(Date(), Duration.of(7))
        val end = Date()
        interactor.setDateRange(start, end)
    }

    override fun onAddClicked() {
            router?.navigateTo(IxsaVioAction.OpenWeightEntry(null))
    }

    override fun onEmptyStateButtonClicked() {
        router?.navigateTo(IxsaVioAction.OpenWeightEntry(null))
    }

    override fun showMeasurements(
        rangeEntries: List<WeightEntryModel>,
        currentWeekEntries: List<WeightEntryModel>,
        lastWeekEntries: List<WeightEntryModel>,
        averageWeight: Double,
        fitnessProfile: FitnessProfileModel?
    ) {
        // All three entry lists, the average and the possibly null profile reach the reducer as
        // one Loaded event.
        stateStore.reduce(state,ChartState.Loaded(rangeEntries,currentWeekEntries,lastWeekEntries, averageWeight, fitnessProfile))
    }

    override fun onItemSelected(item: StatsSummaryState) {
        stateStore.reduce(state,ChartState.ItemClicked(item))
    }

    override fun onTabSelected(selectedItem: StatsPeriod) {
        // The tab is reduced into state first, then data is fetched again from its cutoff to now.
        stateStore.reduce(state,ChartState.ItemSelected(selectedItem))
        val start = selectedItem.cutoffDate
        val end = Date()
        interactor.setDateRange(start, end)
    }

    override fun onEditRow(item: ChartViewState?) {
        // Null rows and rows that are not entries are ignored.
        if(item !is ChartViewState.EntryState) return

        val cancel = DialogAction(app.getString(R.string.common_cancel), DialogAction.ButtonStyle.NEGATIVE, null)
        // The confirm handler calls interactor.showWeightEntry with this row's entry; cancel has
        // no handler.
        val confirm = DialogAction(app.getString(R.string.common_delete), DialogAction.ButtonStyle.POSITIVE) {
            interactor.showWeightEntry(item.weightEntry)
        }
        val title = app.getString(R.string.body_measurement_alert_title_confirm_delete)
        val message = app.getString(R.string.body_measurement_alert_message_confirm_delete_entry)
        // Nothing is shown if no view is attached.
        view?.showDialog(title, message, listOf(cancel, confirm), BaseDialog.DialogType.BOOLEAN)
    }

    override fun onDeleteRow(item: ChartViewState?) {
        if(item !is ChartViewState.EntryState) return
        // Passes the row's existing entry, while both add paths pass null.
        router?.navigateTo(IxsaVioAction.OpenWeightEntry(item.weightEntry))
    }

    override fun showError(error: Throwable) {
        // BusEvent errors become a snack; any other Throwable gets an alert with fixed strings,
        // whatever its message.
        if (error is BusEvent) {
            view?.showErrorSnack(error)
        } else {
            with (app) {
                val title = getString(R.string.common_something_went_wrong)
                val message = getString(R.string.body_measurement_alert_message_error_deleting_weight_entry)
                view?.showAlert(title, message)
            }
        }
    }

    override fun onCleared() {
        // Unlike detachView, this also unregisters the interactor.
        super.onCleared()
        interactor.unregister()
        router?.unregister()
        view = null
        router = null
    }
}
