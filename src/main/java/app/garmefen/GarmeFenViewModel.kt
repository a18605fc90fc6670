/*
 * Backs a meal creator screen that builds a new meal or edits an existing one. UI callbacks and
 * interactor results are mostly turned into GarmeFenAction values, which the reducer applies to
 * one shared GarmeFenStateModel; the navigator handles navigation and the screen shows dialogs.
 * Calls must come in order: showMealEditor sets args, showSheet sets screen, and the two streams
 * must be assigned before onCreate2, because onCreate2 reads all of them. Saving checks the meal's
 * fields, then sends it to the interactor according to args.argument.config. Failures come back
 * through the on*Error methods, which reduce an action and show a dialog.
 */
package app.garmefen

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticsEvent
import app.analytics.Screen
import app.core.base.BusEvent
import app.meltavo.AttributeState
import app.meltavo.Stepper as ButtonStateModel
import app.meltavo.ErrorMessages
import app.meltavo.ListItem
import app.meltavo.GarmeFenAction
import app.meltavo.GarmeFenReducer
import app.meltavo.Section
import app.meltavo.SheetState
import app.meltavo.TimePickerItem
import app.meltavo.ViewEvent
import app.mvp.ComponentModels
import app.router.BaseActivity
import app.viewmodel.BaseViewModel
import com.calnolix.calnolix.R
import com.calnolix.calnolix.common.utils.events.enums.UpgradeEntryPointEnum
import com.calnolix.calnolix.models.meal.mealItems
import com.calnolix.calnolix.models.mealItem.MealItemModel
import com.calnolix.calnolix.models.mealSearchEntry.MealSearchEntryModel
import com.calnolix.calnolix.models.user.UserModel
import com.calnolix.calnolix.modules.base.view.BaseDialog
import com.calnolix.calnolix.modules.base.view.DialogAction
import com.calnolix.calnolix.modules.base.view.DialogAction.ButtonStyle
import com.calnolix.calnolix.modules.garmeFen.GarmeFenContracts
import com.calnolix.calnolix.modules.garmeFen.GarmeFenInteractor
import com.calnolix.calnolix.modules.garmeFen.GarmeFenRouter
import com.calnolix.calnolix.modules.garmeFen.state.GarmeFenStateModel
import com.calnolix.calnolix.modules.garmeFen.state.GarmeFenStateModel.Config
import events.CapturedImageSource
import events.MealSource
import java.io.File

class GarmeFenViewModel : BaseViewModel(), GarmeFenView, GarmeFenCallbacks {

    /**
     * The interactor gets this view model as its callback target, so its results come back through
     * methods such as showMealItems and the on*Error handlers. It is unregistered in onCleared.
     */
    private val useCase = GarmeFenInteractor(this)
    /**
     * Set by showSheet and cleared by detachView and onCleared. Every use goes through ?., so
     * dialogs are silently skipped while no screen is attached.
     */
    private var screen: GarmeFenDialogView? = null
    /**
     * Built in onCreate2 from the screen's context. Before that, and after detachView, every
     * navigation call does nothing.
     */
    private var navigator: GarmeFenNavigator? = null
    /**
     * Every change to state goes through reducer.reduce(state, action). This class never writes
     * the state's fields itself.
     */
    private val reducer = GarmeFenReducer(app)
    private val errorMessages = ErrorMessages()
    /**
     * Assigned by showMealEditor. Reading it before that, as in onCreate2, showDialog or
     * showAlert, throws UninitializedPropertyAccessException.
     */
    override lateinit var args: GarmeFenFragmentArgs
    /**
     * Must be assigned before onCreate2, which subscribes to it with this class as listener.
     */
    lateinit var mealSearchStream: MealSource
    lateinit var cameraStream: CapturedImageSource

    override val state = GarmeFenStateModel()

    /**
     * Returns the state's own actionSheet LiveData instance, so observers see the reducer's
     * updates directly.
     */
    override val sheetStateLiveData: MutableLiveData<SheetState>
        get() = state.actionSheet

    /**
     * Full teardown: releases the interactor, the navigator, all stream subscriptions and the
     * screen reference.
     */
    override fun onCleared() {
        super.onCleared()
        useCase.unregister()
        navigator?.unregister()
        compositeDisposable.clear()
        screen = null
        navigator = null
    }

    /**
     * Unlike onCleared, this keeps the interactor registration and the stream subscriptions, so
     * results that arrive while detached still reach the reducer.
     */
    override fun detachView() {
        screen = null
        navigator = null
    }

    override fun trackScreen() {
        eventLogger.track(AnalyticsEvent.ScreenVisitedEvent(Screen.GarmeFen))
    }

    override fun showMealItems(mealItems: List<MealItemModel>, model: UserModel?) {
        reducer.reduce(state, GarmeFenAction.ItemsUpdated(mealItems, model))
    }

    override fun setLoading(loading: Boolean) {
        reducer.reduce(state, GarmeFenAction.SetLoading(loading))
    }

    override fun refresh() {
        navigator?.navigateNext()
    }

    override fun showContent() {
        reducer.reduce(state, GarmeFenAction.Save)
        navigator?.navigateNext()
    }

    override fun showSearchResult(item: TimePickerItem) {
        reducer.reduce(state, GarmeFenAction.ItemSelected(item))
    }

    override fun onTextChanged(editText: ComponentModels.TextFieldModel, text: String?) {
        reducer.reduce(state, GarmeFenAction.ShowError(text))
    }

    /**
     * Save flow. Nothing happens when state.meal holds no value. When isPremiumUser has no value,
     * it counts as false and the user is sent to the upgrade entry.
     */
    override fun showDialog(view: ComponentModels.ConfigurableItem) {
        state.meal.value?.let { meal ->
            val isPremiumUser = state.isPremiumUser.value ?: false
            val mealImageFile = state.mealImageFile.value

            // Saving a meal requires premium; otherwise route to the upgrade screen
            if (!isPremiumUser) {
                navigator?.bindSheet(
                    GarmeFenDirections.WithUpgradeEntry(
                        entryPoint = UpgradeEntryPointEnum.CreateMealEntry
                    )
                )
                return
            }

            // Reduced for every save attempt by a premium user, before validation, so it runs even
            // when a validation error follows.
            reducer.reduce(state, GarmeFenAction.Undo)

            // Check the required meal fields in order; the first missing one is reported
            val mealName = meal.mealName
            val servingYield = meal.recipe?.servingYield
            val mealItems = meal.mealItems ?: emptyList()
            val cookTimeMin = meal.recipe?.cookTimeMin
            val preparationTimeMin = meal.recipe?.preparationTimeMin
            val difficulty = meal.recipe?.difficulty
            val mealTypes = meal.mealTypes ?: emptyList()

            // Only the first failing check is reported. Example: name "Soup", cook time 10, a
            // difficulty set, one meal type, yield 0.0 and no items gives InvalidYield, and
            // MissingMealItems is never reached.
            val validationError: ErrorMessages.ValidationError? = when {
                mealName.isNullOrEmpty() -> ErrorMessages.ValidationError.InvalidMealName
                cookTimeMin == null -> ErrorMessages.ValidationError.MissingCookTime
                difficulty == null -> ErrorMessages.ValidationError.MissingDifficulty
                mealTypes.isEmpty() -> ErrorMessages.ValidationError.MissingMealTypes
                servingYield == null -> ErrorMessages.ValidationError.InvalidYield
                // After the null check on the line above, servingYield is smart-cast to non-null,
                // so negative and zero yields also map to InvalidYield.
                servingYield <= 0.0 -> ErrorMessages.ValidationError.InvalidYield
                mealItems.isEmpty() -> ErrorMessages.ValidationError.MissingMealItems
                else -> null
            }

            // Both Config values are handled. A valid new meal goes to setMealImage together with
            // the possibly null image file. A valid edited meal goes to saveMeal with the entry
            // id. Validation errors go to onFoodLogError when creating and to onLoadError when
            // editing.
            when (val config = args.argument.config) {
                Config.CREATING_MEAL -> {
                    if (validationError == null) {
                        useCase.setMealImage(meal, mealImageFile)
                    } else {
                        onFoodLogError(validationError)
                    }
                }
                Config.EDITING_MEAL -> {
                    if (validationError == null) {
                        useCase.saveMeal(meal, args.argument.mealEntryId, mealImageFile)
                    } else {
                        onLoadError(validationError)
                    }
                }
            }
        }
    }

    override fun onSheetDismissed(sheet: SheetState) {
        super.onSheetDismissed(sheet)
        reducer.reduce(state, GarmeFenAction.ShowActionSheet(sheet))
    }

    /**
     * Only the File is used. The String half of the pair is ignored.
     */
    override fun onCapturedImageFilePublished(result: Pair<File, String>) {
        reducer.reduce(state, GarmeFenAction.ImageSelected(result.first))
    }

    override fun onAddedItemPublished(model: MealItemModel) {
        reducer.reduce(state, GarmeFenAction.EditMealItem(model))
    }

    override fun openCard(item: AttributeState) {
        reducer.reduce(state, GarmeFenAction.AttributeSelected(item))
    }

    /**
     * AddItem opens the item sheet with just the log section. MealItem2 also passes the tapped
     * model so it can be edited.
     */
    override fun openMealItem(item: ListItem) {
        when (item) {
            is ListItem.AddItem -> {
                navigator?.bindSheet(
                    GarmeFenDirections.WithLogSection(args.argument.logSection)
                )
            }

            is ListItem.MealItem2 -> {
                navigator?.bindSheet(
                    GarmeFenDirections.WithMealItem(
                        args.argument.logSection,
                        item.model
                    )
                )
            }
        }
    }

    /**
     * Only MealItem2 rows get a delete confirmation. Cancel has no handler, and confirming reduces
     * SelectMealItem with the row's model. Every other item type is ignored.
     */
    override fun openMealItemEdit(item: ListItem) {
        when (item) {
            is ListItem.MealItem2 -> screen?.showDialog(
                title = app.getString(R.string.meal_creator_alert_title_confirm_delete),
                message = app.getString(
                    R.string.meal_creator_alert_message_confirm_delete_meal_item,
                    item.model.foodName
                ),
                actions = listOf(
                    DialogAction(
                        text = app.getString(R.string.common_cancel),
                        style = ButtonStyle.NEGATIVE,
                        onClick = null
                    ),
                    DialogAction(
                        text = app.getString(R.string.common_delete),
                        style = ButtonStyle.POSITIVE,
                        onClick = {
                            reducer.reduce(state, GarmeFenAction.SelectMealItem(item.model))
                        }
                    )
                ),
                type = BaseDialog.DialogType.BOOLEAN
            )

            else -> Unit
        }
    }

    /**
     * Sheet items that are not a ViewEvent are ignored. Every ViewEvent is reduced as ItemTapped
     * first, and only add photo and delete photo lead to further steps.
     */
    override fun onSheetAction(sheet: ComponentModels.SheetItem) {
        (sheet as? ViewEvent)?.also {
            reducer.reduce(state, GarmeFenAction.ItemTapped(it))

            if (it is ViewEvent.AddPhotoEvent) {
                navigator?.bindSheet(GarmeFenDirections.NoArgs)
            } else if (it is ViewEvent.DeletePhotoEvent) {
                screen?.showDialog(
                    title = app.getString(R.string.meal_creator_alert_title_confirm_delete),
                    message = app.getString(R.string.meal_creator_alert_message_confirm_delete_photo),
                    actions = listOf(
                        DialogAction(
                            text = app.getString(R.string.common_cancel),
                            style = ButtonStyle.NEGATIVE,
                            onClick = null
                        ),
                        DialogAction(
                            text = app.getString(R.string.common_delete),
                            style = ButtonStyle.POSITIVE,
                            onClick = {
                                reducer.reduce(state, GarmeFenAction.Done)
                            }
                        )
                    ),
                    type = BaseDialog.DialogType.BOOLEAN
                )
            }
        }
    }

    /**
     * The three MealSearchEntryModel callbacks are accepted without any effect.
     */
    override fun onDeletedEntryPublished(model: MealSearchEntryModel) {}

    override fun onUpdatedEntryPublished(model: MealSearchEntryModel) {}

    override fun onAddedEntryPublished(model: MealSearchEntryModel) {}

    /**
     * Sets up the screen. If screen is null or its context is not a BaseActivity, the router is
     * built with null.
     */
    override fun onCreate2(bundle: Bundle?) {
        val context = screen?.getContext2()
        navigator = GarmeFenRouter(context as? BaseActivity)

        val argument = args.argument

        // Clearing first means a repeated onCreate2 does not stack duplicate stream subscriptions.
        compositeDisposable.clear()
        compositeDisposable.add(mealSearchStream.subscribe(listener = this))
        compositeDisposable.add(cameraStream.subscribe(listener = this))

        // The initial configuration runs only when the interactor reports no active subscriptions.
        // Otherwise the current state is left as it is.
        if (useCase.hasActiveSubscriptions().not()) {
            useCase.dismissLoading()

            when (argument) {
                is GarmeFenContracts.Argument.FromEntries -> {
                    // A meal built from entries starts with a null meal, and its items are then
                    // requested through showFoodEntries. An edit passes its existing meal straight
                    // to ConfigureMeal.
                    reducer.reduce(state = state, action = GarmeFenAction.ConfigureMeal(null, argument.config))
                    useCase.showFoodEntries(argument.foodEntries)
                }
                is GarmeFenContracts.Argument.Edit -> reducer.reduce(state, GarmeFenAction.ConfigureMeal(argument.meal, args.argument.config))
            }
        }
    }

    /**
     * Creating mode asks whether to discard, and confirming only navigates. Editing mode asks
     * whether to delete, and confirming calls removeMeal only when state.meal holds a value.
     */
    override fun showAlert(toolbar: ComponentModels.ConfigurableItem) {
        when (args.argument.config) {
            Config.CREATING_MEAL -> {
                screen?.showDialog(
                    title = app.getString(R.string.meal_creator_alert_title_confirm_discard_meal),
                    message = app.getString(R.string.meal_creator_alert_message_confirm_discard_meal),
                    actions = listOf(
                        DialogAction(
                            text = app.getString(R.string.common_cancel),
                            style = ButtonStyle.NEGATIVE,
                            onClick = null
                        ),
                        DialogAction(
                            text = app.getString(R.string.common_discard),
                            style = ButtonStyle.DESTRUCTIVE,
                            onClick = {
                                navigator?.navigateNext()
                            }
                        )
                    ),
                    type = BaseDialog.DialogType.BOOLEAN
                )
            }
            Config.EDITING_MEAL -> {
                screen?.showDialog(
                    title = app.getString(R.string.meal_creator_alert_title_confirm_delete_meal),
                    message = app.getString(R.string.meal_creator_alert_message_confirm_delete_meal),
                    actions = listOf(
                        DialogAction(
                            text = app.getString(R.string.common_cancel),
                            style = ButtonStyle.NEGATIVE,
                            onClick = null
                        ),
                        DialogAction(
                            text = app.getString(R.string.common_delete),
                            style = ButtonStyle.DESTRUCTIVE,
                            onClick = {
                                state.meal.value?.let {
                                    useCase.removeMeal(it)
                                }
                            }
                        )
                    ),
                    type = BaseDialog.DialogType.BOOLEAN
                )
            }
        }
    }

    /**
     * Sets args; this must happen before onCreate2.
     */
    override fun showMealEditor(args: GarmeFenFragmentArgs) {
        this.args = args
    }

    /**
     * Attaches the screen or, when passed null, detaches it. onCreate2 reads the context from this
     * value.
     */
    override fun showSheet(dialogView: GarmeFenDialogView?) {
        screen = dialogView
    }

    override fun showItemOptions(button: ButtonStateModel, section: Section) {
        reducer.reduce(state, GarmeFenAction.ButtonTapped(button, section))
    }

    override fun onUpdatedItemPublished(model: MealItemModel) {
        reducer.reduce(state, GarmeFenAction.DeleteMealItem(model))
    }

    override fun hideKeyboard() {
        navigator?.bindSheet(GarmeFenDirections.NoArgs)
    }

    /**
     * Reduces Dismiss first, then navigates, so the state is updated before the navigator moves
     * on.
     */
    override fun hideLoading() {
        reducer.reduce(state, GarmeFenAction.Dismiss)
        navigator?.navigateNext()
    }

    override fun onBackPressed() {
        reducer.reduce(this.state, GarmeFenAction.Search)
    }

    override fun onRetry() {
        reducer.reduce(this.state, GarmeFenAction.Refresh)
        navigator?.navigateNext()
    }

    /**
     * Each error handler reduces its own action, then shows a BusEvent through showErrorDialog and
     * any other Throwable as a generic dialog with a message for that operation.
     */
    override fun onLoadError(error: Throwable) {
        reducer.reduce(state, GarmeFenAction.Submit)

        if (error is BusEvent) {
            screen?.showErrorDialog(error)
        } else {
            screen?.showDialog(
                title = app.getString(R.string.common_something_went_wrong),
                message = app.getString(R.string.meal_creator_alert_message_error_updating_meal)
            )
        }
    }

    /**
     * Unlike the other handlers, both dialogs here cannot be cancelled and share the same OK
     * action, so dismissing always calls navigateNext.
     */
    override fun onSaveError(error: Throwable) {
        reducer.reduce(state, GarmeFenAction.Cancel)

        val action = DialogAction(
            text = app.getString(R.string.common_ok),
            style = ButtonStyle.POSITIVE,
            onClick = {
                navigator?.navigateNext()
            }
        )

        if (error is BusEvent) {
            screen?.showErrorDialog(
                error = error,
                actions = listOf(action),
                type = BaseDialog.DialogType.BOOLEAN,
                cancelable = false
            )
        } else {
            screen?.showDialog(
                title = app.getString(R.string.common_something_went_wrong),
                message = app.getString(R.string.meal_creator_alert_message_error_getting_items),
                actions = listOf(action),
                type = BaseDialog.DialogType.BOOLEAN,
                cancelable = false
            )
        }
    }

    /**
     * Same pattern as onLoadError, but it reduces Retry and shows the error message for deleting a
     * meal.
     */
    override fun onDeleteError(error: Throwable) {
        reducer.reduce(state, GarmeFenAction.Retry)

        if (error is BusEvent) {
            screen?.showErrorDialog(error)
        } else {
            screen?.showDialog(
                title = app.getString(R.string.common_something_went_wrong),
                message = app.getString(R.string.meal_creator_alert_message_error_deleting_meal)
            )
        }
    }

    /**
     * Receives validation errors while creating a meal as well as interactor failures. It reduces
     * Reset before showing the dialog.
     */
    override fun onFoodLogError(error: Throwable) {
        reducer.reduce(state, GarmeFenAction.Reset)

        if (error is BusEvent) {
            screen?.showErrorDialog(error)
        } else {
            screen?.showDialog(
                title = app.getString(R.string.common_something_went_wrong),
                message = app.getString(R.string.meal_creator_alert_message_error_creating_meal)
            )
        }
    }
}
