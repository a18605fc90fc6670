/*
 * Turns the interactor's log summary data and errors into LogSummaryState values, each reduced
 * into presenter through stateStream; the tab bar reads the same presenter's status live data.
 * showDelegate must run before onCreate2, because onCreate2 builds the router from the delegate's
 * context and otherwise passes a null activity. Locked nutrient rows route to the upgrade entry
 * point. detachView drops only the view and router, while onCleared also unregisters the
 * interactor and router before clearing both references.
 */
package logsummary

import android.os.Bundle
import app.analytics.AnalyticsEvent
import app.analytics.Screen
import app.core.base.BusEvent
import tabbar.TabBarViewModel
import app.logsummary.LogSummaryState
import app.logsummary.LogSummaryTab
import app.logsummary.SummaryListItem
import app.reducer.ScreenReducers
import app.router.BaseActivity
import app.viewmodel.BaseViewModel
import com.calnolix.calnolix.R
import com.calnolix.calnolix.common.utils.events.enums.UpgradeEntryPointEnum
import com.calnolix.calnolix.models.exerciseEntry.ExerciseEntryModel
import com.calnolix.calnolix.models.foodEntry.FoodEntryModel
import com.calnolix.calnolix.models.logSection.LogSectionModel
import com.calnolix.calnolix.models.mealEntry.MealEntryModel
import com.calnolix.calnolix.models.nutritionTarget.NutritionTargetModel
import com.calnolix.calnolix.modules.logSummary.LogSummaryInteractor
import com.calnolix.calnolix.modules.logSummary.LogSummaryRouter

class LogSummaryViewModel : BaseViewModel(), LogSummaryScreen, LogSummaryView {

    /**
     * Set by showDelegate and cleared by detachView and onCleared, so every use goes through a
     * safe call.
     */
    var view: LogSummaryDelegate? = null
    var router: LogSummaryCoordinator? = null
    /**
     * Every state change in this class goes through reduceLogSummary on this object, with
     * presenter as the target.
     */
    val stateStream = ScreenReducers(app, 19)
    override var presenter: SummaryScreenState = SummaryScreenState()
    /**
     * Captures presenter's live data once at construction, so assigning a new presenter later
     * leaves the tab bar on the old one.
     */
    override val tabBar = TabBarViewModel(presenter.statusLiveData)
    /**
     * Built with this view model, so the interactor holds a reference back to it until onCleared
     * unregisters it.
     */
    var interactor: LogSummaryInteractorInput = LogSummaryInteractor(this)

    override fun showLogSummary(
        logSections: List<LogSectionModel>,
        foodEntries: List<FoodEntryModel>,
        mealEntries: List<MealEntryModel>,
        exerciseEntries: List<ExerciseEntryModel>,
        target: NutritionTargetModel?,
        state: Boolean
    ) {
        // All six arguments are wrapped unchanged in one Loaded state.
        stateStream.reduceLogSummary(presenter,
            LogSummaryState.Loaded(logSections, foodEntries, mealEntries, exerciseEntries, target, state)
        )
    }

    override fun detachView() {
        view = null
        router = null

    }

    override fun onCreate2(savedInstanceState: Bundle?) {
        router = LogSummaryRouter(view?.getContext2() as? BaseActivity)
        // Reduces to Loading and calls navigateBack only when the interactor has no active
        // subscriptions, so a repeated onCreate2 with live subscriptions keeps the current state.
        if (!interactor.hasActiveSubscriptions()) {
            stateStream.reduceLogSummary(presenter, LogSummaryState.Loading)
            interactor.navigateBack()
        }
    }

    override fun showTab(section: LogSummaryTab) {
        stateStream.reduceLogSummary(presenter, LogSummaryState.TabSelected(section))
    }

    override fun showItemDetails(item: SummaryListItem) {
        // Only a NUTRIENT item whose state is locked navigates; any other item does nothing.
        if (item is SummaryListItem.NUTRIENT && item.state.isLocked) {
            router?.navigateTo(UpgradeDestination.EntryPointDestination(UpgradeEntryPointEnum.LogSummaryNutrientEntry))
        }
    }

    override fun showDelegate(delegate: LogSummaryDelegate) {
        view = delegate
    }

    override fun onCleared() {
        super.onCleared()
        interactor.unregister()
        // The router is unregistered before its reference is dropped; with a null router this is
        // skipped.
        router?.unregister()
        view = null
        router = null
    }

    override fun showError(error: Throwable) {
        // The state becomes Empty before any message, for either kind of error.
        stateStream.reduceLogSummary(presenter, LogSummaryState.Empty)
        // A BusEvent error is passed itself to the snackbar; any other Throwable shows a fixed
        // alert built from two string resources.
        if (error is BusEvent) {
            view?.showErrorSnack(error)
        } else {
            view?.showAlert(
                app.getString(R.string.common_something_went_wrong),
                app.getString(R.string.log_summary_alert_message_error_getting_data))
        }
    }

    override fun trackScreen() {
        eventLogger.track(AnalyticsEvent.ScreenVisitedEvent(Screen.LogSummary))
    }
}
