/*
 * Drives a weight-entry screen where a date is picked and a weight is validated and handed to an
 * interactor for saving. Every state change goes through stateHolder.reduceWeightEntryState with a
 * WeightLogEvent. The resulting observable state then feeds interactor calls such as
 * onDateSelected and onWeightEntered. The interactor reports back through onWeightEntryUpdated,
 * onSaveSuccess, showError and showSaveError, which reduce again and then drive the view or the
 * router. showOptions and showDetails must run before onCreate2, because onCreate2 reads the
 * view's context and the lateinit args.
 */
package app.tellelia

import androidx.lifecycle.MutableLiveData
import com.calnolix.calnolix.modules.base.view.BaseDialog
import app.analytics.AnalyticsEvent
import app.analytics.Screen
import android.os.Bundle
import com.calnolix.calnolix.R
import com.calnolix.calnolix.models.weightEntry.WeightEntryModel
import com.calnolix.calnolix.modules.ixsaVioEntry.IxsaVioEntryInteractor
import com.calnolix.calnolix.modules.ixsaVioEntry.IxsaVioEntryRouter
import app.core.base.BusEvent
import app.mvp.ComponentModels
import app.router.BaseActivity
import app.reducer.ScreenReducers
import app.model.unit.WeightUnit
import app.viewmodel.BaseViewModel
import app.ixsavio.entry.IxsaVioErrors
import app.ixsavio.entry.DatePickerItem
import app.ixsavio.entry.EntryState
import app.ixsavio.entry.WeightLogEvent
import app.ixsavio.entry.reduceWeightEntryState
import app.ixsavio.entry.WeightLogViewState
import java.util.Date

/**
 *
 * ViewModel for weight entry view.
 *
 */
class IxsaVioEntryViewModel :
    BaseViewModel(),
    IxsaVioEntryView,
    WeightEntryPresenterOutput {

    /**
     * Set by showOptions and cleared on detach; onCreate2 builds the router from its context, so a
     * missing view or a context that is not a BaseActivity gives the router a null activity.
     */
    var view: SimpleListener? = null

    var router: OnDestroyListener? = null

    /**
     * Assigned by showDetails; reading it before that throws UninitializedPropertyAccessException.
     */
    lateinit var args: IxsaVioEntryArgs

    /**
     * State that can be observed by views.
     */
    override val state = WeightLogViewState()

    /**
     * When state is updated, it should be done through the reducer.
     */
    private val stateHolder = ScreenReducers(app, 8)

    var interactor: WeightEntryListener = IxsaVioEntryInteractor(this)

    private val validator = IxsaVioErrors()

    override fun trackScreen() {
        eventLogger.track(AnalyticsEvent.ScreenVisitedEvent(Screen.IxsaVioEntry))
    }

    override fun onCreate2(bundle: Bundle?) {
        router = IxsaVioEntryRouter(view?.getContext2() as? BaseActivity)

        // Seeding is skipped while the interactor already has active subscriptions; otherwise the
        // entry's own date is used, or the current time when args carry no entry, and data for
        // that date is requested.
        if (!interactor.hasActiveSubscriptions()) {
            val selectedDate = args.weightEntry?.loggedAt ?: Date()
            stateHolder.reduceWeightEntryState(state, WeightLogEvent.DateChanged(selectedDate))
            interactor.onDateSelected(selectedDate)
        }
    }

    override fun showDetails(args: IxsaVioEntryArgs) {
        this.args = args
    }

    override fun onItemChanged(key: String?, item: EntryState) {
        stateHolder.reduceWeightEntryState(state, WeightLogEvent.ItemTapped(key, item))
    }

    override fun showOptions(view: SimpleListener) {
        this.view = view
    }

    override fun showSummary(item: DatePickerItem) {
        stateHolder.reduceWeightEntryState(state, WeightLogEvent.DatePickerItemSelected(item))
        // logDate is read after the reducer has applied the picked item, so the request uses the
        // updated date; nothing is requested if the reducer left it null.
        state.logDate.value?.let { date ->
            interactor.onDateSelected(date)
        }
    }

    override fun onSaveSuccess() {
        stateHolder.reduceWeightEntryState(state, WeightLogEvent.Saved)
        router?.navigateNext()
    }

    override fun showError(error: Throwable) {
        stateHolder.reduceWeightEntryState(state, WeightLogEvent.Loaded)
        // BusEvent errors get the error dialog; any other Throwable shows a generic alert with the
        // saving-error message.
        when(error) {
            is BusEvent ->
                view?.showErrorDialog(error, listOf(), BaseDialog.DialogType.BOOLEAN, true)
            else ->
                view?.showAlert(
                    app.getString(R.string.common_something_went_wrong), app.getString(R.string.body_measurement_entry_alert_message_error_saving_weight_entry))
        }
    }

    override fun showSaveError(error: Throwable) {
        stateHolder.reduceWeightEntryState(state, WeightLogEvent.Dismissed)
        // Same split as showError, but the state is reduced with Dismissed instead of Loaded and
        // the generic alert carries the data-loading message.
        when(error) {
            is BusEvent ->
                view?.showErrorDialog(error, listOf(), BaseDialog.DialogType.BOOLEAN, true)
            else ->
                view?.showAlert(
                    app.getString(R.string.common_something_went_wrong), app.getString(R.string.body_measurement_entry_alert_message_error_getting_weight_data))
        }
    }

    override fun dismiss() {
        val weight = state.weight.value
        // Null is checked first, then any value up to and including zero, so 0.0 reports
        // NegativeWeightError and 72.5 goes on to saving.
        when {
            weight == null ->
                showError(IxsaVioErrors.IxsaVioError.InvalidWeightError)
            weight <= 0.0 ->
                showError(IxsaVioErrors.IxsaVioError.NegativeWeightError)
            else -> {
                // The weight is re-read as non-null; a missing date or unit ends the call
                // silently, with no save and no error shown.
                val weightValue = state.weight.value ?: return
                val date = state.logDate.value ?: return
                val unit = state.unit.value ?: return

                // The state is reduced before the interactor is asked to save.
                stateHolder.reduceWeightEntryState(state, WeightLogEvent.Retry)
                interactor.onWeightEntered(weightValue, date, unit)
            }
        }
    }

    override fun onRetry() {
        stateHolder.reduceWeightEntryState(state, WeightLogEvent.Cancelled)
    }

    /**
     * state.actionSheet must really be a MutableLiveData, or this getter throws
     * ClassCastException; the element type is not checked.
     */
    @Suppress("UNCHECKED_CAST")
    override val sheetStateLiveData get() = state.actionSheet as MutableLiveData<ComponentModels.ActionSheet>

    override fun onSheetDismissed(sheet: ComponentModels.ActionSheet) {
        super.onSheetDismissed(sheet)
        // After the base handling, the sheet is reduced into state and data for the current
        // logDate is requested again, if a date is set.
        stateHolder.reduceWeightEntryState(state, WeightLogEvent.ActionSheetShown(sheet))
        state.logDate.value?.let { date ->
            interactor.onDateSelected(date)
        }
    }

    override fun onWeightEntryUpdated(model: WeightEntryModel?, unit: WeightUnit?) {
        stateHolder.reduceWeightEntryState(state, WeightLogEvent.WeightEntrySelected(model, unit))
    }

    override fun onSheetAction(item: ComponentModels.SheetItem) {}

    /**
     * Unregisters the router before dropping references; onCleared unregisters the interactor.
     */
    override fun detachView() {
        view = null
        router?.unregister()
        router = null
    }

    override fun onCleared() {
        super.onCleared()
        // Also unregisters the interactor, which detachView leaves alone; the router call is a
        // no-op if detachView already nulled it.
        interactor.unregister()
        router?.unregister()
        view = null
        router = null
    }
}
