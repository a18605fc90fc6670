/*
 * Runs a day log of food, meal and exercise entries: it takes taps and sheet callbacks from the
 * screen, feeds each one to the reducer as a LogPageEvent against the shared LogStateModel, and
 * then either sends a LogAction to the router or asks the interactor to load or change data. The
 * interactor reports back through the listener methods in this class. showLogContent delivers a
 * loaded day, the show*Error methods deliver failures, and showSuccessMessage and
 * onRefreshComplete trigger a reload. The view and router are nullable and are bound in order:
 * bindCourse sets the view, then onCreate2 builds the router from the view's context. Many actions
 * first check state.isPremium and send an upgrade prompt instead when it is not exactly true.
 */
package app.log.nav

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticsEvent
import app.analytics.Screen
import app.deeplink.BranchDeepLinkRouter
import app.deeplink.DeepLinkRouter as AppLinkRoutes
import app.core.base.BusEvent
import app.dateselect.DateSelector
import deeplink.DeepLinkRouter
import app.diary.items.ContentState
import app.diary.items.DatePickerItem
import app.diary.items.LogPageEvent
import app.diary.items.LogListItem
import app.diary.items.LogReducer
import app.diary.items.LogSectionItem
import app.diary.items.MealPickerItem
import app.diary.items.SheetItem
import app.diary.items.MealLogAction
import app.diary.items.TitleItem
import app.mvp.ComponentModels
import app.navigation.NavigationResult
import app.nutrition3.NutritionTotals
import app.prefs.PreferenceStore
import app.realm.store.RealmStoreError
import app.router.BaseActivity
import app.viewmodel.BaseViewModel
import com.calnolix.calnolix.R
import com.calnolix.calnolix.common.utils.events.enums.UpgradeEntryPointEnum
import com.calnolix.calnolix.enums.logPromptAvailabilityType.LogPromptAvailabilityTypeEnum
import com.calnolix.calnolix.models.course.CourseModel
import com.calnolix.calnolix.models.exerciseEntry.ExerciseEntryModel
import com.calnolix.calnolix.models.foodEntry.FoodEntryModel
import com.calnolix.calnolix.models.logSection.LogSectionModel
import com.calnolix.calnolix.models.meal.MealModel
import com.calnolix.calnolix.models.mealEntry.MealEntryModel
import com.calnolix.calnolix.models.nutritionProtocolConfig.NutritionProtocolConfigModel
import com.calnolix.calnolix.models.nutritionTarget.NutritionTargetModel
import com.calnolix.calnolix.models.prompt.PromptModel
import com.calnolix.calnolix.models.user.UserModel
import com.calnolix.calnolix.models.userCourse.UserCourseModel
import com.calnolix.calnolix.modules.base.view.BaseDialog
import com.calnolix.calnolix.modules.base.view.DialogAction
import com.calnolix.calnolix.modules.launch.LaunchActivity
import com.calnolix.calnolix.modules.log.LogInteractor
import com.calnolix.calnolix.modules.log.LogRouter
import com.calnolix.calnolix.modules.log.state.LogStateModel
import java.util.Date

/**
 * Every call into the view or router goes through a safe call, so callbacks that arrive after
 * detachView or onCleared are dropped rather than crashing.
 */
class LogViewModel : BaseViewModel(), LogScreen, LogInteractorListener {

    /**
     * Set by bindCourse and cleared by both detachView and onCleared.
     */
    var view: LogStreamFunction? = null
    /**
     * Holds null until onCreate2 runs and again after detachView or onCleared, so route requests
     * made in those windows are ignored.
     */
    var router: DestroyAwareView? = null
    /**
     * Shared with the reducer, which receives it on every reduce call. The premium flag, selected
     * date, sections, prompts and nutrition target are read from here.
     */
    override val state = LogStateModel()

    /**
     * Used only for section lookups: foodsInSection for the meal-creation sheet action, and
     * findSectionFor when an entry is tapped.
     */
    val mapper = NutritionTotals(1)
    val reducer = LogReducer(app)

    /**
     * Built with this view model as its listener, so its results arrive through the show*Error,
     * showLogContent and refresh-related overrides below.
     */
    var interactor: LogView = LogInteractor(this)
    /**
     * Must be assigned before onDayChanged or showEmptyLog runs; otherwise the lateinit access
     * throws UninitializedPropertyAccessException.
     */
    lateinit var dateManager: DateSelector

    override fun onCreate2(state: Bundle?) {
        // bindCourse must have run first. If the view is null or its context is not a
        // BaseActivity, the router receives null.
        router = LogRouter(view?.getContext2() as? BaseActivity)
        // A Refresh event is sent only when the interactor has no active subscriptions, so that
        // recreating the screen does not restart a load that is already running.
        if (!interactor.hasActiveSubscriptions()) { reducer.reduce(this.state, LogPageEvent.Refresh) }
    }

    override fun onCleared() {
        super.onCleared()
        // The interactor is unregistered only here and not in detachView, because it lives as long
        // as the view model.
        interactor.unregister()
        router?.unregister()
        view = null
        router = null
    }

    override fun bindCourse(s: LogStreamFunction) { view = s }

    /**
     * Drops the view and router but keeps the interactor and state, so a later bindCourse and
     * onCreate2 can reattach to the same data.
     */
    override fun detachView() {
        view = null
        router?.unregister()
        router = null
    }

    override fun trackScreen() {
        eventLogger.track(AnalyticsEvent.ScreenVisitedEvent(Screen.Log2))
        // Each screen visit reloads the day as well as recording the analytics event.
        interactor.refresh()
    }

    override fun onRefresh() {
    }

    override fun onRefreshComplete() {
        // A deleted or changed entry reloads the day.
        interactor.refresh()
    }

    override fun showProgress() {
    }

    override fun hideProgress() {
    }

    override fun scrollToTop() {
    }

    override fun navigateToMealPlan() {
    }

    override fun onSheetAction(item: ComponentModels.SheetItem) {
        // The reducer sees every sheet action before routing, including the ones that reach the
        // else branch.
        reducer.reduce(state, LogPageEvent.SheetItemClicked(item))
        when (item) {
            is MealLogAction.LOG_WEIGHT -> router?.bindToPresenter(LogAction.ShowCopyOptions)
            is MealLogAction.UPDATE_PROTOCOL -> router?.bindToPresenter(LogAction.ShowDatePicker)
            is MealLogAction.MEAL_SECTION -> router?.bindToPresenter(LogAction.LogSectionAction(item.model))
            is MealLogAction.GENERATE_MEAL -> {
                // Comparing with `== true` makes a null premium value count as not premium.
                if (state.isPremium.value == true) {
                    router?.bindToPresenter(LogAction.LogSectionSelected(item.logSection))
                } else {
                    // On the non-premium path the AddMeal event goes to the reducer before the
                    // upgrade prompt is routed.
                    reducer.reduce(state, LogPageEvent.AddMeal)
                    router?.bindToPresenter(
                        (LogAction.UpgradePrompt(UpgradeEntryPointEnum.GenerateMealEntry))
                    )
                }
            }
            is MealLogAction.CREATE_MEAL -> {
                // Only a Section sheet whose section is a FenraNex goes on to the router. Any
                // other sheet, or no sheet at all, ends here silently.
                val sheet = state.modalActionSheet.value ?: return
                if (sheet is SheetItem.SECTION) {
                    val section = sheet.section
                    if (section !is LogSectionItem.MEAL) {
                        return
                    }
                    // Collects the items of the chosen meal section so the router receives them
                    // together with that section's model.
                    val items = mapper.foodsInSection(section)
                    router?.bindToPresenter(LogAction.FoodEntriesSelected(items, section.model))
                }
            }
            is MealLogAction.CREATE_MEAL_PLAN -> {
                if (state.isPremium.value == true) {
                    // Falls back to the current date when no date is selected.
                    val date = state.selectedDate.value ?: Date()
                    // If no nutrition target is loaded, the action does nothing: no request is
                    // made and no upgrade prompt is shown.
                    state.nutritionTarget.value?.let {
                        interactor.showNutritionTargets(listOf(date), it)
                    }
                } else {
                    reducer.reduce(state, LogPageEvent.AddMeal)
                    router?.bindToPresenter(
                        (LogAction.UpgradePrompt(UpgradeEntryPointEnum.GenerateMealPlanEntry))
                    )
                }
            }
            else -> {
                // no-op
            }
        }
    }

    /**
     * Turns a tap on a log row into a route or an interactor call, depending on the row type. Rows
     * without a matching branch are ignored.
     */
    override fun onEditEntry(item: LogListItem) {
        when (item) {
            is LogListItem.COURSE -> router?.bindToPresenter(LogAction.CourseSelected(item.course.id))
            is LogListItem.EXERCISE_ENTRY -> router?.bindToPresenter(LogAction.ExerciseEntrySelected(item.model))
            is LogListItem.FOOD_ENTRY -> {
                // The `?: return` inside the lambda returns from onEditEntry. A missing section
                // list, or a matching section that is not a FenraNex, makes the tap do nothing.
                mapper.findSectionFor(item, state.sections.value ?: return).let {
                    router?.bindToPresenter(LogAction.FoodEntrySelected(item.model, (it as? LogSectionItem.MEAL)?.model ?: return))
                }
            }
            is LogListItem.MEAL_ENTRY -> {
                // This branch uses the same section lookup and early return as the food entry
                // branch, but routes to MealEntrySelected.
                mapper.findSectionFor(item, state.sections.value ?: return).let {
                    router?.bindToPresenter(LogAction.MealEntrySelected(item.model, (it as? LogSectionItem.MEAL)?.model ?: return))
                }
            }
            is LogListItem.MEAL -> {
                // The premium gate runs before the section lookup, so non-premium users get the
                // upgrade prompt even when no section would match.
                if (state.isPremium.value != true) { router?.bindToPresenter(LogAction.UpgradePrompt(UpgradeEntryPointEnum.MealLibraryEntry)); return }
                // As in the branches above, a missing section list or a non-MEAL match ends the
                // tap without routing.
                mapper.findSectionFor(item, state.sections.value ?: return).let {
                    router?.bindToPresenter(LogAction.MealSelected(item.model, (it as? LogSectionItem.MEAL)?.model ?: return))
                }
            }
            is LogListItem.EXTRA -> {
                when (item.extraType) {
                    PlanType.Upgrade -> router?.bindToPresenter(LogAction.UpgradePrompt(UpgradeEntryPointEnum.LogHeaderEntry))
                    PlanType.MealPlan -> {
                        if (state.isPremium.value != true) {
                            // Mirrors the non-premium path of the meal-plan sheet action: an
                            // AddMeal event, then the GenerateMealPlanEntry upgrade prompt.
                            reducer.reduce(state, LogPageEvent.AddMeal)
                            router?.bindToPresenter(
                                (LogAction.UpgradePrompt(UpgradeEntryPointEnum.GenerateMealPlanEntry))
                            )
                            return
                        }
                        val date = state.selectedDate.value ?: Date()
                        // A missing target returns before isLoading is set, so the loading flag
                        // never turns on without a request.
                        val nutritionTarget = state.nutritionTarget.value ?: return
                        // This path sets isLoading before requesting; the sheet-action path for
                        // meal plans does not.
                        state.isLoading.value = true
                        interactor.showNutritionTargets(listOf(date), nutritionTarget)
                    }
                    else -> { /* no-op */ }
                }
            }
            is LogListItem.PROMPT -> {
                val prompt = item.prompt

                // Every tapped prompt is tracked, whatever its availability type, before any
                // further handling.
                eventLogger.track(AnalyticsEvent.PromptTappedEvent(prompt))

                when (prompt.availabilityType) {
                    LogPromptAvailabilityTypeEnum.PermanentType -> {
                        /* no-op */
                    }
                    LogPromptAvailabilityTypeEnum.TemporaryType -> {
                        /* no-op */
                    }
                    LogPromptAvailabilityTypeEnum.OneShotType -> {
                        // Of the listed availability types, only the one-shot type calls
                        // interactor.showPrompt.
                        interactor.showPrompt(prompt)
                    }
                    else -> { /* no-op */ }
                }

                // A new router is built on each tap. It is consulted only to decide whether it can
                // handle the prompt's link.
                val deepLinkEntryPoint: DeepLinkRouter = BranchDeepLinkRouter(AppLinkRoutes())
                // A prompt without linkUrl gives a null uri, and then neither branch below runs.
                val uri = prompt.linkUrl?.let { Uri.parse(it) }
                val activity = view?.router

                when {
                    // A supported link is written into the current activity's intent data, and
                    // dispatchFrom then routes that activity in place.
                    uri != null && activity != null && deepLinkEntryPoint.supportsUri(uri.toString()) -> {
                        activity.intent.data = uri
                        deepLinkEntryPoint.dispatchFrom(activity)
                    }
                    // Any other link restarts through LaunchActivity, with the URI in the "branch"
                    // extra and the force-new-session flag set to true.
                    activity != null && uri != null -> {
                        activity.startActivity(Intent(activity, LaunchActivity::class.java).apply {
                            putExtra("branch", uri.toString())
                            putExtra("branch_force_new_session", true)
                        })
                    }
                }
            }
            else -> { /* no-op */ }
        }
    }

    /**
     * Handles a delete or dismiss gesture on a row. Course and prompt rows are changed locally in
     * state; entry and meal rows are passed to the interactor.
     */
    override fun onDeleteEntry(item: LogListItem) {
        when (item) {
            is LogListItem.COURSE -> {
                // Stores the dismissal under a key built from the course id, so it is kept across
                // reloads and not only in this in-memory state.
                PreferenceStore.setValue(PreferenceStore.PreferenceKey.DismissedCourseKey(item.course.id), true)

                // Removes the row locally from every section by id, without reloading. A null
                // section list stays null.
                val sections = state.sections.value?.map { section ->
                    val items = section.items.filter { it.id != item.id }
                    // This when has no else branch, so adding a new LogSectionItem subtype will
                    // fail to compile here until it is given a branch.
                    when (section) {
                        is LogSectionItem.COURSE -> section.copy(items = items)
                        is LogSectionItem.EMPTY_STATE -> section.copy(items = items)
                        is LogSectionItem.EXERCISE -> section.copy(items = items)
                        is LogSectionItem.EXTRAS -> section.copy(items = items)
                        is LogSectionItem.MEAL -> section.copy(items = items)
                        is LogSectionItem.PROMPT -> section.copy(items = items)
                    }
                }
                state.sections.value = sections
            }

            is LogListItem.EXERCISE_ENTRY -> {
                // The outcome of these interactor calls comes back through the listener callbacks;
                // failures arrive as one of the show*Error methods.
                interactor.openExerciseEntry(item.model)
            }

            is LogListItem.FOOD_ENTRY -> {
                interactor.openFoodEntry(item.model)
            }

            is LogListItem.MEAL_ENTRY -> {
                interactor.removeMealEntry(item.model)
            }

            is LogListItem.MEAL -> {
                interactor.removeMeal(item.model)
            }

            is LogListItem.PROMPT -> {
                val prompt = item.prompt
                // Only prompts marked dismissable with exactly true are removed. Null or false
                // leaves the long-press with no effect.
                if (prompt.isUserDismissable == true) {
                    // Every prompt with the same promptId is dropped, so duplicates are removed
                    // together.
                    val prompts = state.prompts.value?.filter {
                        it.promptId != prompt.promptId
                    }
                    // state.prompts must be a MutableLiveData at runtime for this cast to succeed.
                    val promptsLiveData = state.prompts as MutableLiveData<List<PromptModel>?>
                    promptsLiveData.value = prompts
                    // Uses the same section-by-section filtering as the course branch, so the
                    // dismissed prompt row disappears at once.
                    val sections = state.sections.value?.map { section ->
                        val items = section.items.filter { it.id != item.id }
                        when (section) {
                            is LogSectionItem.COURSE -> section.copy(items = items)
                            is LogSectionItem.EMPTY_STATE -> section.copy(items = items)
                            is LogSectionItem.EXERCISE -> section.copy(items = items)
                            is LogSectionItem.EXTRAS -> section.copy(items = items)
                            is LogSectionItem.MEAL -> section.copy(items = items)
                            is LogSectionItem.PROMPT -> section.copy(items = items)
                        }
                    }
                    state.sections.value = sections
                    // The interactor is told about the prompt after the local state has already
                    // been updated.
                    interactor.showPrompt(prompt)
                }
            }

            else -> { /* no-op */ }
        }
    }

    override fun hidePrompt(section: LogSectionItem) {
        // Only EXERCISE and MEAL sections produce a route here; any other section type is ignored.
        when (section) {
            is LogSectionItem.EXERCISE -> router?.bindToPresenter(LogAction.ClearCourse)
            is LogSectionItem.MEAL -> router?.bindToPresenter(LogAction.LogSectionAction(section.model))
            else -> { /* no-op */ }
        }
    }

    override fun showPrompt(section: LogSectionItem) {
        // Section header taps go straight to the reducer, and nothing is routed from here.
        reducer.reduce(state, LogPageEvent.SectionHeaderClicked(section))
    }

    /**
     * The empty let makes the function return Unit whatever bindToPresenter returns.
     */
    override fun clearSelection() = router?.bindToPresenter(LogAction.ShowAddMenu).let { }

        override fun applyFilter(pickerItem: DatePickerItem, item: MealLogAction) {
        // Picker selections update state through the reducer only; the sheet reads them back when
        // it is dismissed.
        reducer.reduce(state, LogPageEvent.PickerItemSelected(pickerItem, item))
    }

    override fun onSheetShown(item: SheetItem) = super.onSheetShown(item)

    /**
     * The superclass handles the sheet first, and then the reducer receives SheetClosed.
     */
    override fun onSheetHidden(item: SheetItem) { super.onSheetHidden(item); reducer.reduce(state, LogPageEvent.SheetClosed(item)) }

    override fun onSheetDismissRequested(item: SheetItem) = super.onSheetDismissRequested(item)

    override fun onSheetExpanded(item: SheetItem) = super.onSheetExpanded(item)

    /**
     * Reads the selections made in a copy sheet and starts the copy once the sheet is dismissed.
     * If any selected value is missing, nothing happens.
     */
    override fun onSheetDismissed(item: SheetItem) {
        super.onSheetDismissed(item)
        // The reducer receives SheetOpened here, before the copy arguments are read from the
        // sheet's items.
        reducer.reduce(state, LogPageEvent.SheetOpened(item))
        when (item) {
            is SheetItem.COPY_FROM -> {
                state.selectedDate.value?.let { selected ->
                    val date = item.sheetItems.mapNotNull { (it as? MealLogAction.COPY_FROM_PICKER)?.state?.datePicker?.selectedItem?.value }.firstOrNull()
                    if (date != null) {
                        val section = item.sheetItems.mapNotNull { (it as? MealLogAction.COPY_FROM_PICKER)?.state?.mealPicker?.selectedItem?.value }.firstOrNull()
                        if (section != null) {
                            // Copies from the picked section and date into this sheet's target
                            // section on the selected day. For example, with Monday selected and
                            // Tuesday and section X picked, the call is moveLogSection(X, Tuesday,
                            // target, Monday).
                            interactor.moveLogSection(section, date, item.targetLogSection, selected)
                        }
                    }
                }
            }
            is SheetItem.COPY_TO -> {
                state.selectedDate.value?.let { selected ->
                    val date = item.sheetItems.mapNotNull { (it as? MealLogAction.COPY_TO_PICKER)?.state?.datePicker?.selectedItem?.value }.firstOrNull()
                    if (date != null) {
                        val section = item.sheetItems.mapNotNull { (it as? MealLogAction.COPY_TO_PICKER)?.state?.mealPicker?.selectedItem?.value }.firstOrNull()
                        if (section != null) {
                            // The reverse of COPY_FROM: the source section on the selected day
                            // goes to the picked section and date, so the example above becomes
                            // moveLogSection(source, Monday, X, Tuesday).
                            interactor.moveLogSection(item.sourceLogSection, selected, section, date)
                        }
                    }
                }
            }
            is SheetItem.COPY_DAY -> {
                state.selectedDate.value?.let { selected ->
                    val date = item.sheetItems.mapNotNull { (it as? MealLogAction.COPY_DAY_PICKER)?.state?.datePicker?.selectedItem?.value }.firstOrNull()
                    if (date != null) {
                        // The picked date comes first and the selected day second; no section is
                        // involved.
                        interactor.navigateToDateRange(date, selected)
                    }
                }
            }
            else -> { /* no-op */ }
        }
    }

    override fun onAddEntry(pickerItem: MealPickerItem, item: MealLogAction) {
        reducer.reduce(state, LogPageEvent.PickerItemChanged(pickerItem, item))
    }

    override fun navigateBack() {
    }

    override fun onMealSelected(item: ContentState) {
        // Only a SUMMARY content state closes the dialog; any other state does nothing.
        if (item is ContentState.SUMMARY) {
            router?.bindToPresenter(LogAction.DismissDialog)
        }
    }

    override fun onEntryAdded(button: TitleItem) {
        // This when is used as a statement, so TitleItem types without a branch are ignored.
        when (button) {
            is TitleItem.SURVEY -> router?.bindToPresenter(LogAction.ShowAddMenu)
            is TitleItem.SUMMARY -> router?.bindToPresenter(LogAction.DismissDialog)
        }
    }

    override fun onFoodChosen(item: LogListItem.MEAL) {
        // Non-premium users get the upgrade prompt, and the reducer and interactor are never
        // reached.
        if (state.isPremium.value != true) {
            router?.bindToPresenter(LogAction.UpgradePrompt(UpgradeEntryPointEnum.MealLibraryEntry))
            return
        }
        reducer.reduce(state, LogPageEvent.EntryClicked(item))
        interactor.showMeal(item.model)
    }

    /**
     * Moves the date selector forward one step and relies on dateManager already being assigned.
     */
    override fun onDayChanged() { dateManager.increment() }

    override fun onMealChanged(item: ContentState) {
        reducer.reduce(state, LogPageEvent.SectionItemClicked(item))
    }

    override fun onFoodRemoved(item: LogListItem.MEAL) {
        // This uses the GenerateMealEntry entry point, which is different from the
        // MealLibraryEntry used by onFoodChosen.
        if (state.isPremium.value != true) { router?.bindToPresenter(LogAction.UpgradePrompt(UpgradeEntryPointEnum.GenerateMealEntry)); return }
        // Adds the meal to the selected date, or to the current date when none is selected.
        val date = state.selectedDate.value ?: Date()
        reducer.reduce(state, LogPageEvent.EntryLongPressed(item))
        interactor.addMealToDate(item.model, date)
    }

    override fun refreshLog() {
        router?.bindToPresenter(LogAction.UpgradePrompt((UpgradeEntryPointEnum.LogHeaderEntry)))
    }

    /**
     * Always null, so this view model exposes no sheet state stream.
     */
    override val sheetStateLiveData: MutableLiveData<SheetItem>? = null

    override fun showEmptyLog() {
        // Moves the date selector back one step.
        dateManager.decrement()
    }

    /**
     * Each error handler follows the same split: a BusEvent error is shown as a snack, and
     * anything else as a generic title with a message specific to the operation.
     */
    override fun showSyncError(error: Throwable) {
        // The reducer is updated before the error is shown, so state changes even when the view is
        // detached.
        reducer.reduce(state, LogPageEvent.AddExercise)
        if (error is BusEvent) view?.showErrorSnack(error) else view?.showErrorMessage(app.getString(R.string.common_something_went_wrong), app.getString(R.string.log_alert_message_error_swapping_meal))
    }

    override fun showCourseError(error: Throwable) {
        reducer.reduce(state, LogPageEvent.OpenSummary)
        if (error is RealmStoreError.LoggedOutError) {
            // A logged-out error shows a dialog whose single OK action routes back through the
            // router.
            view?.showErrorDialog(error, listOf(DialogAction(app.getString(R.string.common_ok), DialogAction.ButtonStyle.POSITIVE, { router?.showItems(NavigationResult.Back) })), BaseDialog.DialogType.BOOLEAN, false)
        } else if (error is RealmStoreError.BackingUpError) {
            // A backing-up error shows the dialog with an empty action list.
            view?.showErrorDialog(error, emptyList(), BaseDialog.DialogType.BOOLEAN, false)
        } else if (error is BusEvent) {
            view?.showErrorSnack(error)
        } else {
            view?.showErrorMessage(app.getString(R.string.common_something_went_wrong), app.getString(R.string.log_alert_message_error_fetching))
        }
    }

    override fun showRefreshError(error: Throwable) {
        // This handler does not call the reducer; it only reports the error.
        if (error is BusEvent) view?.showErrorSnack(error) else view?.showErrorMessage(app.getString(R.string.common_something_went_wrong), app.getString(R.string.log_alert_message_error_deleting_food_entry))
    }

    override fun showNutritionError(error: Throwable) {
        // The AddMeal event is sent before the meal plan error is reported.
        reducer.reduce(state, LogPageEvent.AddMeal)
        if (error is BusEvent) view?.showErrorSnack(error) else view?.showErrorMessage(app.getString(R.string.common_something_went_wrong), app.getString(R.string.log_alert_message_error_creating_meal_plan))
    }

    override fun showUpdateError(error: Throwable) {
        if (error is BusEvent) view?.showErrorSnack(error) else view?.showErrorMessage(app.getString(R.string.common_something_went_wrong), app.getString(R.string.log_alert_message_error_deleting_exercise_entry))
    }

    override fun showFoodError(error: Throwable) {
        if (error is BusEvent) view?.showErrorSnack(error) else view?.showErrorMessage(app.getString(R.string.common_something_went_wrong), app.getString(R.string.log_alert_message_error_deleting_meal_entry))
    }

    override fun showSuccessMessage() {
        // Copied entries show in the day.
        interactor.refresh()
    }

    override fun dismissDialog() {
    }

    override fun showLoadError(error: Throwable) {
        if (error is BusEvent) view?.showErrorSnack(error) else view?.showErrorMessage(app.getString(R.string.common_something_went_wrong), app.getString(R.string.log_alert_message_error_deleting_meal))
    }

    override fun showDeleteError(error: Throwable) {
        if (error is BusEvent) view?.showErrorSnack(error) else view?.showErrorMessage(app.getString(R.string.common_something_went_wrong), app.getString(R.string.log_alert_message_error_copying))
    }

    override fun showSaveError(error: Throwable) {
        if (error is BusEvent) view?.showErrorSnack(error) else view?.showErrorMessage(app.getString(R.string.common_something_went_wrong), app.getString(R.string.log_alert_message_error_adding_meal))
    }

    /**
     * Called by the interactor with a whole loaded day. It may ask once for a review, records
     * which prompt is shown, and passes everything to the reducer.
     */
    override fun showLogContent(
        logSections: List<LogSectionModel>,
        foodEntries: List<FoodEntryModel>,
        meals: List<MealModel>,
        mealEntries: List<MealEntryModel>,
        exerciseEntries: List<ExerciseEntryModel>,
        nutritionTarget: NutritionTargetModel?,
        nutritionProtocolConfig: NutritionProtocolConfigModel,
        user: UserModel?,
        prompts: List<PromptModel>,
        courseProgress: Pair<CourseModel, UserCourseModel?>?,
        isPremium: Boolean,
        selectedDate: Date
    ) {
        // Any single entry of any kind qualifies; for example, 0 foods, 0 meals, 0 meal entries
        // and 1 exercise gives a sum of 1.
        if (foodEntries.size + meals.size + mealEntries.size + exerciseEntries.size > 0) {
            val didShowReviewPrompt = PreferenceStore.getValue(PreferenceStore.PreferenceKey.DidShowReviewPromptKey)
            if (didShowReviewPrompt != true) {
                // The flag is stored before the dialog is requested, so the review question is
                // asked at most once per stored preference, whatever answer is given.
                PreferenceStore.setValue(PreferenceStore.PreferenceKey.DidShowReviewPromptKey, true)
                // The positive button runs RateDialogAction with this view model, and the negative
                // button runs NoOpAction.
                val actionState = DialogAction(app.getString(R.string.log_alert_action_title_love_it), DialogAction.ButtonStyle.POSITIVE, RateDialogAction(this))
                val noAction = DialogAction(app.getString(R.string.log_alert_action_title_not_really), DialogAction.ButtonStyle.NEGATIVE, NoOpAction)
                view?.showDialog(app.getString(R.string.log_alert_title_are_you_enjoying_the_app), null, listOf(actionState, noAction), BaseDialog.DialogType.BOOLEAN)
            }
        }
        // Track the first prompt as shown, unless the user is premium and it is not premium-displayable
        val prompt = prompts.firstOrNull()
        // This reduces to !isPremium || prompt?.isPremiumDisplayable == true. A null displayable
        // flag counts as false, and an empty prompt list tracks nothing.
        if (!isPremium || (isPremium && prompt?.isPremiumDisplayable == true)) {
            prompt?.let { eventLogger.track(AnalyticsEvent.PromptShownEvent(it)) }
        }
        // The reducer receives every loaded value unchanged, after the review and tracking side
        // effects.
        reducer.reduce(state, LogPageEvent.DataLoaded(logSections, foodEntries, meals, mealEntries, exerciseEntries, nutritionTarget, nutritionProtocolConfig, user, prompts, courseProgress, isPremium, selectedDate))
    }
}
