/*
 * Drives a meal detail screen: it holds the meal being shown in a LiveData, decides what to load
 * or run from the kind of navigation argument, and writes toolbar, config, header, sections and
 * action-sheet values into a shared state model. showEvents and showDetails must run before
 * onCreate2 and trackScreen, because onCreate2 builds the router from the view's context and
 * trackScreen reads the lateinit args. The result and error callbacks (showMeal, the show*Error
 * family and the like) rebuild the toolbar and config from the argument's config and most of them
 * ask the navigator to move on. The serving counters and item updates change the meal object in
 * place and then assign it back to the LiveData so its observers run again.
 */
package app.mealdetail

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticsEvent
import app.analytics.Screen
import app.core.base.BusEvent
import app.log.nutrient.TransitionStateObserver
import app.mealdetail.MealDetailSheetItem.ExpandableDetails as ActionSheetRow
import app.mvp.ComponentModels.ActionItem
import app.mvp.ComponentModels.ActionSheetRow as ActionRow
import app.mvp.ComponentModels.ActionSheet
import app.mvp.ComponentModels.ActionSheet.SheetVisibility
import app.mvp.ComponentModels.SheetItem
import app.mvp.ComponentModels.ButtonModel.ButtonState
import app.router.BaseActivity
import app.util.indexOfFirstOrNull
import app.viewmodel.BaseViewModel
import com.calnolix.calnolix.R
import com.calnolix.calnolix.RootApp
import com.calnolix.calnolix.models.meal.BaseMeal
import com.calnolix.calnolix.models.meal.MealMapper
import com.calnolix.calnolix.models.meal.MealModel
import com.calnolix.calnolix.models.meal.mealItems
import com.calnolix.calnolix.models.meal.setMealItems
import com.calnolix.calnolix.models.meal.update
import com.calnolix.calnolix.models.mealEntry.MealEntryMapper
import com.calnolix.calnolix.models.mealEntry.MealEntryModel
import com.calnolix.calnolix.models.mealItem.MealItemModel
import com.calnolix.calnolix.models.mealSearchEntry.MealSearchEntryMapper
import com.calnolix.calnolix.models.mealSearchEntry.MealSearchEntryModel
import com.calnolix.calnolix.modules.base.view.BaseDialog
import com.calnolix.calnolix.modules.base.view.DialogAction
import com.calnolix.calnolix.modules.base.view.DialogAction.ButtonStyle
import com.calnolix.calnolix.modules.mealDetail.MealDetailContracts.Argument
import com.calnolix.calnolix.modules.mealDetail.MealDetailInteractor
import com.calnolix.calnolix.modules.mealDetail.MealDetailRouter
import com.calnolix.calnolix.modules.mealDetail.MealDetailStateModel
import events.MealSource
import mealdetail.sections.MealDetailSections

class MealDetailViewModel : BaseViewModel(), MealDetailPresenter, MealDetailView {
    override val state = MealDetailStateModel()

    /**
     * A var so it can be replaced, and built with this view model so the interactor has a
     * reference back to it.
     */
    var interactor: MealEntryActions = MealDetailInteractor(this)
    /**
     * Holds whichever model kind the argument supplied (meal, meal entry or search entry); the
     * mappers in renderToolbar and updateToolbar turn it back into the concrete type each request
     * needs.
     */
    val meal = MutableLiveData<BaseMeal?>()
    val resources = MealDetailSections()
    /**
     * Must be assigned before onCreate2 subscribes to it, or that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mealSearchStream: MealSource

    private var view: MealDetailEvents? = null
    private var navigator: MealDetailCoordinator? = null
    /**
     * Set only by showDetails; requireArgs and trackScreen throw if they read it first.
     */
    private lateinit var args: MealDetailFragmentArgs

    override fun onCreate2(bundle: Bundle?) {
        val event = view
        // The safe cast passes null to the router when there is no view or its context is not a
        // BaseActivity.
        navigator = MealDetailRouter(event?.getContext2() as? BaseActivity)

        // The subscription joins compositeDisposable, so it lives until onCleared clears it and is
        // not dropped by detachView.
        compositeDisposable.add(mealSearchStream.subscribe(this))

        // Observes only when the view has a lifecycle owner; LiveData removes the observer itself
        // once that owner is destroyed.
        view?.lifecycleOwner?.let { meal.observe(it, TransitionStateObserver(this)) }
    }

    override fun trackScreen() {
        eventLogger.track(AnalyticsEvent.ScreenVisitedEvent(Screen.MealDetail))

        // Reloads when a sheet action has flagged a refresh or the interactor has no live
        // subscriptions; on any other visit the current meal is kept as it is.
        if (state.shouldRefresh.value == true || !interactor.hasActiveSubscriptions()) {
            state.config.value = MealDetailStateModel.Config.LOADING
            val arg = args.argument
            when (arg) {
                is Argument.SearchResult -> {
                    val searchResultId = arg.mealSearchResult.mealId
                    // Both the meal id and the serving count must be present; if either is null
                    // nothing is requested and config stays LOADING.
                    if (searchResultId != null) {
                        val numberOfServings = arg.mealSearchResult.numberOfServings
                        if (numberOfServings != null) {
                            interactor.onCreateCustomEntry(searchResultId, numberOfServings, arg.mealSearchResult.sourceType)
                        }
                    }
                }
                is Argument.GenerateMeal -> {
                    // The safe cast gives null whenever meal holds nothing or a model that is not
                    // a MealModel, and that null is passed on to onAddMeal.
                    val meal = meal.value as? MealModel?
                    interactor.onAddMeal(meal, arg.logSection)
                }
                is Argument.NewMealEntry -> {
                    // The entry is shown at once from the argument, and a request keyed by its id
                    // runs as well.
                    meal.value = arg.mealEntry
                    interactor.onSearchQueryChanged(arg.mealEntry.mealEntryId)
                }
                is Argument.NewMeal -> {
                    // The plain meal and search-entry arguments only display what was passed and
                    // start no request.
                    meal.value = arg.meal
                }
                is Argument.EditMeal -> {
                    meal.value = arg.meal
                }
                is Argument.EditMealEntry -> {
                    meal.value = arg.mealEntry
                    interactor.onSearchQueryChanged(arg.mealEntry.mealEntryId)
                }
                is Argument.EditSearchEntry -> {
                    meal.value = arg.mealSearchEntry
                }
            }
        }

        // Cleared on every call, whether or not a reload ran.
        state.shouldRefresh.value = false
    }

    /**
     * Returns the same LiveData as state.actionSheet, so a write through either name is seen by
     * observers of both.
     */
    override val sheetStateLiveData: MutableLiveData<ActionSheet>
        get() = state.actionSheet

    //region Action sheet

    override fun onSheetAction(item: SheetItem) {
        val arg = requireArgs().argument
        // Only the two meal-entry arguments carry an existing entry; every other argument passes
        // null into the log action.
        val mealEntry = when (arg) {
            is Argument.GenerateMeal,
            is Argument.EditMeal,
            is Argument.NewMeal,
            is Argument.SearchResult,
            is Argument.EditSearchEntry -> null
            is Argument.NewMealEntry -> arg.mealEntry
            is Argument.EditMealEntry -> arg.mealEntry
        }
        when (item) {
            is ActionSheetRow -> {
                // Copying with CLOSED hides the sheet; if no sheet exists yet the value stays
                // null.
                state.actionSheet.value = state.actionSheet.value?.copy(config = SheetVisibility.CLOSED)
                // If the mapper gives null the sheet is already closed, but nothing navigates and
                // shouldRefresh is left unchanged.
                val meal = MealMapper.mapFromBaseToModel(meal.value) ?: return

                // Set before leaving so that trackScreen reloads when the screen is visited again.
                state.shouldRefresh.value = true
                navigator?.onPanelSelected(MealLogAction.MealEntryLog(arg.logSection, mealEntry, meal))
            }
            else -> {}
        }
    }

    //endregion

    override fun showContent() {
        // These lines undo the LOADING set in trackScreen by restoring the argument's own config;
        // showLoading, hideLoading, showEmpty and dismissSheet run the same three steps.
        state.toolbar.value = resources.buildToolbar(requireArgs().argument.config)
        state.config.value = requireArgs().argument.config
        navigator?.navigateNext()
    }

    override fun showEvents(events: MealDetailEvents) {
        view = events
    }

    override fun showDetails(details: MealDetailFragmentArgs) {
        args = details
    }

    override fun showLoading() {
        state.toolbar.value = resources.buildToolbar(requireArgs().argument.config)
        state.config.value = requireArgs().argument.config
        navigator?.navigateNext()
    }

    override fun hideLoading() {
        state.toolbar.value = resources.buildToolbar(requireArgs().argument.config)
        state.config.value = requireArgs().argument.config
        navigator?.navigateNext()
    }

    /**
     * BusEvent errors bring their own dialog content; any other error gets the generic title with
     * the adding-meal message.
     */
    override fun showLoadError(error: Throwable) {
        state.toolbar.value = resources.buildToolbar(requireArgs().argument.config)
        state.config.value = requireArgs().argument.config
        when (error) {
            is BusEvent -> view?.showErrorDialog(error)
            else -> view?.showDialog(
                title = app.getString(R.string.common_something_went_wrong),
                message = app.getString(R.string.meal_detail_alert_message_error_adding_meal)
            )
        }
    }

    override fun showMeal(mealModel: MealModel) {
        meal.value = mealModel
    }

    override fun showMealEntry(model: MealEntryModel) {
        meal.value = model
    }

    override fun showRefreshError(error: Throwable) {
        // A BOOLEAN dialog that cannot be cancelled, so the user has to press OK, and OK moves the
        // navigator on.
        val type = BaseDialog.DialogType.BOOLEAN
        state.toolbar.value = resources.buildToolbar(requireArgs().argument.config)
        state.config.value = requireArgs().argument.config

        val action = DialogAction(
            text = app.getString(R.string.common_ok),
            style = ButtonStyle.POSITIVE,
            onClick = { navigator?.navigateNext() }
        )

        when (error) {
            is BusEvent -> view?.showErrorDialog(error, listOf(action), type, false)
            else -> view?.showDialog(
                title = app.getString(R.string.common_something_went_wrong),
                message = app.getString(R.string.meal_detail_alert_message_error_getting_meal),
                actions = listOf(action),
                type = type,
                cancelable = false
            )
        }
    }

    /**
     * Uses the same getting-meal message and OK action as showRefreshError.
     */
    override fun showDeleteError(error: Throwable) {
        val type = BaseDialog.DialogType.BOOLEAN
        state.toolbar.value = resources.buildToolbar(requireArgs().argument.config)
        state.config.value = requireArgs().argument.config

        val action = DialogAction(
            text = app.getString(R.string.common_ok),
            style = ButtonStyle.POSITIVE,
            onClick = { navigator?.navigateNext() }
        )

        when (error) {
            is BusEvent -> view?.showErrorDialog(error, listOf(action), type, false)
            else -> view?.showDialog(
                title = app.getString(R.string.common_something_went_wrong),
                message = app.getString(R.string.meal_detail_alert_message_error_getting_meal),
                actions = listOf(action),
                type = type,
                cancelable = false
            )
        }
    }

    override fun showCopyError(error: Throwable) {
        val type = BaseDialog.DialogType.BOOLEAN
        state.toolbar.value = resources.buildToolbar(requireArgs().argument.config)
        state.config.value = requireArgs().argument.config

        val action = DialogAction(
            text = app.getString(R.string.common_ok),
            style = ButtonStyle.POSITIVE,
            onClick = { if (meal.value == null) navigator?.navigateNext() }
        )

        when (error) {
            is BusEvent -> view?.showErrorDialog(error, listOf(action), type, false)
            else -> view?.showDialog(
                title = app.getString(R.string.common_something_went_wrong),
                message = app.getString(R.string.meal_detail_alert_message_error_getting_meal),
                actions = listOf(action),
                type = type,
                cancelable = false
            )
        }
    }

    /**
     * Unlike the refresh, delete and copy errors, this dialog and the ones that follow get no
     * actions and do not navigate.
     */
    override fun showAddError(error: Throwable) {
        state.toolbar.value = resources.buildToolbar(requireArgs().argument.config)
        state.config.value = requireArgs().argument.config
        when (error) {
            is BusEvent -> view?.showErrorDialog(error)
            else -> {
                view?.showDialog(
                    title = app.getString(R.string.common_something_went_wrong),
                    message = app.getString(R.string.meal_detail_alert_message_error_adding_meal)
                )
            }
        }
    }

    /**
     * The generic branch here uses the deleting-meal message.
     */
    override fun showError(error: Throwable) {
        state.toolbar.value = resources.buildToolbar(requireArgs().argument.config)
        state.config.value = requireArgs().argument.config
        when (error) {
            is BusEvent -> view?.showErrorDialog(error)
            else -> {
                view?.showDialog(
                    title = app.getString(R.string.common_something_went_wrong),
                    message = app.getString(R.string.meal_detail_alert_message_error_deleting_meal)
                )
            }
        }
    }

    /**
     * The generic branch here uses the updating-meal message.
     */
    override fun showSaveError(error: Throwable) {
        state.toolbar.value = resources.buildToolbar(requireArgs().argument.config)
        state.config.value = requireArgs().argument.config
        when (error) {
            is BusEvent -> view?.showErrorDialog(error)
            else -> {
                view?.showDialog(
                    title = app.getString(R.string.common_something_went_wrong),
                    message = app.getString(R.string.meal_detail_alert_message_error_updating_meal)
                )
            }
        }
    }

    /**
     * The generic branch here uses the updating-meal-entry message.
     */
    override fun showUpdateError(error: Throwable) {
        state.toolbar.value = resources.buildToolbar(requireArgs().argument.config)
        state.config.value = requireArgs().argument.config
        when (error) {
            is BusEvent -> view?.showErrorDialog(error)
            else -> {
                view?.showDialog(
                    title = app.getString(R.string.common_something_went_wrong),
                    message = app.getString(R.string.meal_detail_alert_message_error_updating_meal_entry)
                )
            }
        }
    }

    override fun showEmpty() {
        state.toolbar.value = resources.buildToolbar(requireArgs().argument.config)
        state.config.value = requireArgs().argument.config
        navigator?.navigateNext()
    }

    /**
     * Switches tabs. It returns without change when there is no meal, header or tab bar, when the
     * title is already selected, or when the title is not in the list. Example: with items [A, B,
     * C] and A selected, title C gives index 2.
     */
    override fun showTitle(title: TitleItem) {
        val meal = meal.value ?: return
        val header = state.header.value ?: return
        val tabBar = header.tabBar ?: return
        if (title == tabBar.selectedItem) {
            return
        }

        val index = tabBar.items.indexOfFirstOrNull { it == title } ?: return
        // selectedIndex is changed on the existing header, so the header has to be assigned back
        // for observers to see the change.
        tabBar.selectedIndex = index
        state.header.value = header
        state.sections.value = resources.buildSections(meal, tabBar)
    }

    /**
     * Steps the recipe's serving yield by 0.5 and never lets it drop below 0.5. Example: from 1.0,
     * decrement gives 0.5, which is allowed; from 0.5, decrement would give 0.0, so the yield
     * stays at 0.5.
     */
    override fun showMealSheet(button: CounterButton) {
        val meal = meal.value ?: return
        val servingYield = meal.recipe?.servingYield ?: return
        when (button) {
            is CounterButton.IncrementButton -> meal.recipe?.servingYield = servingYield + 0.5
            is CounterButton.DecrementButton -> {
                val serving = servingYield - 0.5
                if (serving >= 0.5) {
                    meal.recipe?.servingYield = servingYield - 0.5
                }
            }
        }
        // The same object is assigned back so observers re-render, even when a decrement was
        // refused.
        this.meal.value = meal
    }

    /**
     * Applies the same 0.5 step and 0.5 floor to numberOfServings, writing it through the update
     * extension.
     */
    override fun showPicker(button: CounterButton) {
        val meal = meal.value ?: return
        val servings = meal.numberOfServings ?: return
        when (button) {
            is CounterButton.IncrementButton -> meal.update(servings + 0.5)
            is CounterButton.DecrementButton -> {
                val serving = servings - 0.5
                if (serving >= 0.5) {
                    meal.update(servings - 0.5)
                }
            }
        }
        this.meal.value = meal
    }

    /**
     * Only MealItem2 rows navigate, passing the argument's log section along with the item's
     * model; other rows are ignored.
     */
    override fun showItem(item: DetailItem) {
        when (item) {
            is DetailItem.MealItem2 -> {
                val mealItem = item.model
                navigator?.onPanelSelected(MealLogAction.MealItemLog(requireArgs().argument.logSection, mealItem))
            }
            else -> {}
        }
    }

    override fun clearSelection() {
        val visibility = SheetVisibility.OPEN
        // Reuses the existing sheet if there is one; otherwise it builds a default sheet with a
        // single edit row. Either way it ends up OPEN.
        val sheet = state.actionSheet.value
            ?: ActionSheet(
                header = ActionItem(
                    title = resources.appContext.getString(R.string.meal_detail_action_sheet_title_meal_options)
                ),
                items = listOf(
                    ActionSheetRow(
                        ActionRow(
                            title = resources.appContext.getString(R.string.meal_detail_action_sheet_title_edit_meal),
                            icon = R.drawable.common_icon_pencil_color
                        )
                    )
                ),
                config = visibility,
                id = "options_action_sheet"
            )

        state.actionSheet.value = sheet.copy(config = visibility)
    }

    override fun onUpdatedEntryPublished(entry: MealSearchEntryModel) {
        // no-op
    }

    override fun onDeletedEntryPublished(entry: MealSearchEntryModel) {
        // no-op
    }

    override fun onAddedEntryPublished(entry: MealSearchEntryModel) {
        // no-op

    }

    /**
     * Puts the left button into LOADING, then deletes the entry or adds the meal according to the
     * argument. It returns first if there is no toolbar or no left button, and for other arguments
     * nothing is started.
     */
    override fun updateToolbar(toolbar: ToolbarState) {
        val button = state.toolbar.value?.buttonLeft?.copy(currentState = ButtonState.LOADING) ?: return
        state.toolbar.value = state.toolbar.value?.copy(buttonLeft = button)

        val arg = requireArgs().argument
        when (arg) {
            is Argument.EditMealEntry -> interactor.onDeleteMealEntry(arg.mealEntry)
            is Argument.GenerateMeal,
            is Argument.EditMeal -> {
                val meal = MealMapper.mapFromBaseToModel(meal.value)
                interactor.onAddMeal(meal, requireArgs().argument.logSection)
            }
            else -> {}
        }
    }

    override fun renderToolbar(toolbar: ToolbarState) {
        // Both the serving count and the recipe yield must exist; if either is missing the button
        // is not touched and no request runs.
        val amount = meal.value?.numberOfServings ?: return
        val servings = meal.value?.recipe?.servingYield ?: return

        // The right button is set to LOADING before dispatch, so a later return from a mapper
        // leaves it in LOADING.
        val button = state.toolbar.value?.buttonRight?.copy(currentState = ButtonState.LOADING) ?: return
        state.toolbar.value = state.toolbar.value?.copy(buttonRight = button)
        val arg = requireArgs().argument
        when (arg) {
            is Argument.SearchResult -> {
                val meal = MealMapper.mapFromBaseToModel(meal.value) ?: return
                interactor.onCopyMeal(meal, arg.logSection, amount, servings)
            }
            is Argument.NewMealEntry -> {
                val meal = MealEntryMapper.mapFromBaseToModel(meal.value) ?: return
                // The id is copied from the argument onto the mapped model so the request targets
                // the original entry and not a new one.
                meal.mealEntryId = arg.mealEntry.mealEntryId
                interactor.onMoveMealEntry(meal, arg.logSection, amount, servings)
            }
            is Argument.NewMeal -> {
                val meal = MealMapper.mapFromBaseToModel(meal.value) ?: return
                meal.mealId = arg.meal.mealId
                interactor.onCopyMeal(meal, arg.logSection, amount, servings)
            }
            is Argument.EditSearchEntry -> {
                val meal = MealSearchEntryMapper.mapFromBaseToModel(meal.value) ?: return
                meal.mealSearchEntryId = arg.mealSearchEntry.mealSearchEntryId
                interactor.onAddSearchResult(meal, arg.logSection, amount, servings)
            }
            is Argument.EditMealEntry -> {
                val meal = MealEntryMapper.mapFromBaseToModel(meal.value) ?: return
                meal.mealEntryId = arg.mealEntry.mealEntryId
                interactor.onEditMealEntry(meal, arg.logSection, amount, servings)
            }
            is Argument.EditMeal -> {
                val meal = MealMapper.mapFromBaseToModel(meal.value) ?: return
                // EditMeal hands over its original meal to be replaced, while GenerateMeal below
                // passes null in its place.
                interactor.onReplaceMeal(meal, arg.meal, amount, servings, arg.logSection)
            }
            is Argument.GenerateMeal -> {
                val meal = MealMapper.mapFromBaseToModel(meal.value) ?: return
                interactor.onReplaceMeal(meal, null, amount, servings, arg.logSection)
            }
        }
    }

    override fun dismissSheet() {
        state.toolbar.value = resources.buildToolbar(requireArgs().argument.config)
        state.config.value = requireArgs().argument.config
        navigator?.navigateNext()
    }

    override fun reset() {
        navigator?.navigateNext()
    }

    /**
     * Added items are ignored; only updates change the shown meal.
     */
    override fun onAddedItemPublished(item: MealItemModel) = Unit

    /**
     * Replaces the item whose id matches and keeps the list's order. Example: ids [1, 2, 3] with
     * an update for id 2 give [1, updated 2, 3]; with no match the contents are unchanged. A null
     * list stays null.
     */
    override fun onUpdatedItemPublished(item: MealItemModel) {
        val meal = meal.value ?: return
        val list1 = meal.mealItems
        val list2 = list1
            ?.map { mealItem -> if (mealItem.mealItemId == item.mealItemId) item else mealItem }
        meal.setMealItems(list2)

        this.meal.value = meal
    }

    /**
     * Releases the interactor, the navigator and the subscriptions, then drops both references so
     * nothing calls back into a dead view.
     */
    override fun onCleared() {
        super.onCleared()
        interactor.unregister()
        navigator?.unregister()
        compositeDisposable.clear()
        view = null
        navigator = null
    }

    /**
     * Drops only the references; the subscriptions stay active until onCleared.
     */
    override fun detachView() {
        view = null
        navigator = null
    }

    /**
     * Throws UninitializedPropertyAccessException if showDetails has not run yet.
     */
    fun requireArgs(): MealDetailFragmentArgs {
        return args
    }
}
