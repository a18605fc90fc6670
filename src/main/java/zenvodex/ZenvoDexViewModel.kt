/*
 * Runs a screen for creating or editing a food entry. User input and interactor results become
 * ZenvoDexAction values that the reducer applies to one shared ZenvoDexStateModel. Errors and
 * alerts go to the attached item view, and moves to the next screen go through the router.
 * applyArguments must run before onCreate2, and setItemCallback should run before it too, because
 * the router wraps the item view's router at that moment. refreshList checks the food, then logs
 * or shows it according to the config and the selected tab.
 */
package zenvodex

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticsEvent
import app.analytics.Screen
import app.core.base.BusEvent
import app.zenvodex.reducer.ActionItem
import app.zenvodex.reducer.EntryItem
import app.zenvodex.reducer.ZenvoDexAction
import reducer.FoodCreatorDispatcher
import app.zenvodex.reducer.ZenvoDexItem
import app.zenvodex.reducer.ZenvoDexReducer
import app.zenvodex.reducer.UnitButton
import app.mvp.ComponentModels
import app.nutrition.Nutrient
import app.nutrition.servings.ServingCalculator
import app.router.BaseActivity
import app.viewmodel.BaseViewModel
import com.calnolix.calnolix.R
import com.calnolix.calnolix.common.utils.events.enums.UpgradeEntryPointEnum
import com.calnolix.calnolix.models.food.FoodModel
import com.calnolix.calnolix.modules.zenvoDex.ZenvoDexInteractor
import com.calnolix.calnolix.modules.zenvoDex.ZenvoDexRouter
import com.calnolix.calnolix.modules.zenvoDex.state.ZenvoDexStateModel

class ZenvoDexViewModel : BaseViewModel(), ZenvoDexScreen, ZenvoDexCallbacks {
    private val dispatcher = FoodCreatorDispatcher()
    /**
     * Every change goes through reduce(state, action) and the return value is never used, so
     * updates reach the screen only through the state object passed in.
     */
    private val reducer = ZenvoDexReducer(app)
    override val state: ZenvoDexStateModel = ZenvoDexStateModel()
    private lateinit var args: ZenvoDexFragmentArgs
    /**
     * The interactor receives this view model and reports back through its success and failure
     * methods below.
     */
    private var interactor: ZenvoDexView = ZenvoDexInteractor(this)
    /**
     * Set by setItemCallback and cleared on detach and clear. Every use is null-safe, so calls
     * made while detached do nothing.
     */
    private var itemView: ZenvoDexItemView? = null
    private var router: ZenvoDexSheetView? = null

    override fun applyArguments(args: ZenvoDexFragmentArgs) {
        this.args = args
    }

    override val sheetStateLiveData: MutableLiveData<ComponentModels.ActionSheet>?
        get() = state.actionSheet

    /**
     * args is lateinit, so applyArguments must run before this or reading args.argument throws.
     */
    override fun onCreate2(bundle: Bundle?) {
        // If no item view is attached yet, the router is built around a null router.
        router = ZenvoDexRouter(itemView?.router)
        // Food is loaded only while the interactor has no active subscriptions, so a repeat
        // onCreate2 during a running request does not load it again.
        interactor.takeIf { !it.hasActiveSubscriptions() }
            ?.let {
                reducer.reduce(
                    state,
                    ZenvoDexAction.FoodLoaded(args.argument.config, args.argument.food)
                )
                interactor.hideProgress()
            }
    }

    override fun trackScreen() {
        eventLogger.track(AnalyticsEvent.ScreenVisitedEvent(Screen.ZenvoDex))
    }

    override fun setItemCallback(itemView: ZenvoDexItemView?) {
        this.itemView = itemView
    }

    /**
     * Only the references are dropped here; unregistering the interactor and router happens in
     * onCleared.
     */
    override fun detachView() {
        itemView = null
        router = null
    }

    override fun onCleared() {
        super.onCleared()
        interactor.unregister()
        router?.unregister()
        itemView = null
        router = null
    }

    override fun onSheetAction(item: ComponentModels.SheetItem) {
        (item as? ZenvoDexItem)?.let {
            reducer.reduce(state, ZenvoDexAction.ItemPicked(it))
        }
    }

    override fun updateNutrient(editText: ComponentModels.TextFieldModel, text: String?, nutrient: EntryItem) {
        // The text may be null and goes to the reducer together with the edited entry.
        reducer.reduce(state, ZenvoDexAction.ItemSelected(text, nutrient))
    }

    override fun selectCategory(button: UnitButton) {
        reducer.reduce(state, ZenvoDexAction.Back)
    }

    override fun selectTab(selectedItem: ActionItem) {
        reducer.reduce(state, ZenvoDexAction.SelectionChanged(selectedItem))
    }

    /**
     * Only a locked nutrient item leads to an upgrade request. Any other item has no effect here.
     */
    override fun removeNutrient(item: EntryItem) {
        (item as? EntryItem.NutrientItem)
            ?.takeIf { it.viewModel.isLocked }
            ?.let {
                router?.handleEvent(ZenvoDexEvent.UpgradeRequestedEvent(UpgradeEntryPointEnum.QuickAddEntry))
            }
    }

    override fun refreshList() {
        // The tab, the food and its default serving must all be present; if any is null the method
        // returns without feedback.
        state.tabBar.value?.selectedItem
            ?.let { tab ->
                state.food.value
                    ?.let { food ->
                        ServingCalculator.findDefaultServing(food)
                            ?.let { defaultServing ->
                                val validationError = validate(tab, food)
                                // A failed check shows only the first error and changes no state.
                                if (validationError != null) {
                                    itemView?.showErrorSnack(validationError)
                                } else {
                                    // Cancel is applied before the entry is logged or shown.
                                    reducer.reduce(state, ZenvoDexAction.Cancel)
                                    val nutrients = defaultServing.nutrients
                                    val section = args.argument.logSection
                                    val name = food.foodName
                                    val brand = food.brandName
                                    val description = defaultServing.servingDescription

                                    // For CREATING, quick add logs only the name, nutrients and
                                    // section, while create food also logs brand, metric amount,
                                    // unit and description. EDITING shows the saved food. Any
                                    // other config does nothing.
                                    args.argument.config.let { config ->
                                        when (config) {
                                            ZenvoDexStateModel.Config.CREATING ->
                                                when (tab) {
                                                    is ActionItem.QuickAddAction ->
                                                        interactor.logRecipeEntry(name, nutrients, section)
                                                    is ActionItem.CreateFoodAction ->
                                                        interactor.logFoodEntry(
                                                            name,
                                                            brand,
                                                            nutrients,
                                                            defaultServing.metricServingAmount,
                                                            defaultServing.metricServingUnit,
                                                            description,
                                                            section
                                                        )
                                                }
                                            ZenvoDexStateModel.Config.EDITING -> interactor.showSavedFood(food)
                                            else -> Unit
                                        }
                                    }
                                }
                            }
                    }
            }
    }

    // Returns the first problem that keeps the food from being saved, or null when it can be saved.
    private fun validate(selectedTab: ActionItem, food: FoodModel): ZenvoDexError? {
        // A null serving makes the description check fail and leaves every nutrient amount null.
        val serving = ServingCalculator.findDefaultServing(food)
        val foodName = food.foodName
        val isQuickAdd = selectedTab is ActionItem.QuickAddAction

        val nameError = when (selectedTab) {
            is ActionItem.QuickAddAction -> null
            is ActionItem.CreateFoodAction ->
                if (foodName.isNullOrEmpty()) ZenvoDexError.MissingRequiredFieldError else null
        }

        // The serving description has to start with an amount followed by a unit.
        val servingError = if (!isQuickAdd) {
            // Splitting on single whitespace turns "1 cup" into ["1","cup"], which passes if
            // parseQuantity accepts "1". "cup" alone gives one part and fails. A null description
            // gives an empty list, which the size check rejects.
            val parts = serving?.servingDescription?.let { Regex("\\s").split(it, 0) } ?: emptyList()
            if (ServingCalculator.parseQuantity(parts.firstOrNull()) == null || parts.size <= 1) {
                ZenvoDexError.InvalidServingDescriptionError
            } else {
                null
            }
        } else {
            null
        }

        // LinkedHashMap keeps the enum order, so the first nutrient error reported follows
        // Nutrient declaration order.
        val nutrientValues = LinkedHashMap<Nutrient, Double?>()
        for (nutrient in Nutrient.values()) {
            nutrientValues[nutrient] = serving?.nutrients?.get(nutrient)
        }
        val nutrientErrors: List<ZenvoDexError> = nutrientValues.mapNotNull { (nutrient, amount) ->
            when {
                // A missing amount is an error only for these four ordinals. Missing amounts for
                // the others pass.
                amount == null -> when (nutrient.ordinal) {
                    // Nutrients that must always be filled in
                    0, 1, 6, 9 -> ZenvoDexError.InvalidNutrientError(nutrient)
                    else -> null
                }
                // NaN compares false with 0.0, so it is not caught here and falls through to the
                // NaN check below.
                amount < 0.0 -> ZenvoDexError.NegativeNutrientError(nutrient)
                amount.isNaN() -> ZenvoDexError.InvalidNutrientError(nutrient)
                else -> null
            }
        }

        // Missing fat values count as 0. For example, 2 + 3 + 4 = 9 is more than a total fat of 8,
        // so the check fails.
        val polyunsaturatedFat = serving?.nutrients?.get(Nutrient.POLYUNSATURATED_FAT) ?: 0.0
        val monounsaturatedFat = serving?.nutrients?.get(Nutrient.MONOUNSATURATED_FAT) ?: 0.0
        val additionalFat = serving?.nutrients?.get(Nutrient.SATURATED_FAT) ?: 0.0
        val totalFat = serving?.nutrients?.get(Nutrient.FAT) ?: 0.0
        val fatError = if (polyunsaturatedFat + monounsaturatedFat + additionalFat > totalFat) {
            ZenvoDexError.InvalidFatsSumError
        } else {
            null
        }

        val fiber = serving?.nutrients?.get(Nutrient.FIBER) ?: 0.0
        val sugar = serving?.nutrients?.get(Nutrient.SUGAR) ?: 0.0
        val carbohydrate = serving?.nutrients?.get(Nutrient.CARBOHYDRATE) ?: 0.0
        // For example, fiber 3 plus sugar 5 is 8, which is more than 7 carbohydrate, so the check
        // fails.
        val carbohydrateError = if (fiber + sugar > carbohydrate) {
            ZenvoDexError.InvalidCarbsSumError
        } else {
            null
        }

        // The order is fixed: name, then serving description, then the first nutrient error, then
        // the fat sum, then the carbohydrate sum.
        return (nameError ?: servingError) ?: nutrientErrors.firstOrNull() ?: fatError ?: carbohydrateError
    }

    override fun onUploadFailed(error: Throwable) {
        // A BusEvent error is shown as a snack. Any other error, or a null result from the snack
        // call, falls through to the generic alert.
        error.takeIf { it is BusEvent }?.run {
            itemView?.showErrorSnack(this as BusEvent)
        } ?: let {
            itemView?.showAlert(
                title = app.getString(R.string.common_something_went_wrong),
                message = app.getString(R.string.food_creator_alert_message_error_adding_food)
            )
        }
    }

    override fun onLoadFailed(error: Throwable) {
        // A failed load dismisses the screen through the reducer.
        reducer.reduce(state, ZenvoDexAction.Dismiss)
    }

    override fun onSaveFailed(error: Throwable) {
        error.takeIf { it is BusEvent }?.run {
            itemView?.showErrorSnack(this as BusEvent)
        } ?: let {
            itemView?.showAlert(
                title = app.getString(R.string.common_something_went_wrong),
                message = app.getString(R.string.food_creator_alert_message_error_adding_food)
            )
        }
    }

    /**
     * Uses the same pattern as save failures, but the alert text is the editing message.
     */
    override fun onDeleteFailed(error: Throwable) {
        error?.takeIf { it is BusEvent }?.run {
            itemView?.showErrorSnack(this as BusEvent)
        } ?: let {
            itemView?.showAlert(
                title = app.getString(R.string.common_something_went_wrong),
                message = app.getString(R.string.food_creator_alert_message_error_editing_food)
            )
        }
    }

    override fun onSaveSuccess() {
        // Reset clears the form state before moving on.
        reducer.reduce(state, ZenvoDexAction.Reset)
        router?.navigateNext()
    }

    override fun onSaveEmpty() {
        // An empty save and a passed validation take the same path: apply Save, then move to the
        // next screen.
        reducer.reduce(state, ZenvoDexAction.Save)
        router?.navigateNext()
    }

    override fun onValidationPassed() {
        reducer.reduce(state, ZenvoDexAction.Save)
        router?.navigateNext()
    }

    override fun setLoading(loading: Boolean) {
        // The loading flag is only passed into state, and the reducer decides how it shows.
        reducer.reduce(state, ZenvoDexAction.ToggleFlag(loading))
    }

    override fun onPause() {
        // Closing the sheet and then assigning the same object back is what notifies LiveData
        // observers, because changing config alone does not.
        state.actionSheet.value?.let {
            it.config = ComponentModels.ActionSheet.SheetVisibility.CLOSED
            state.actionSheet.value = it
        }
    }
}
