/*
 * Reduces food detail events into the state model's observable values, then rebuilds the screen
 * from them. ArgumentReceived seeds the argument, config, quantity and flags. FoodLoaded stores
 * the food and picks a serving once, and later events change the serving, quantity or expansion.
 * Most branches fall through to a shared tail that recomputes the sections, toolbar and footer and
 * sets a DIFF refresh; quantity typing, Refresh, Back and non-expansion selections return early.
 * sections and toolbar read only the state, so they must run after the branch has written it.
 */
package app.fooddetail

import app.mvp.ComponentModels
import app.mvp.ComponentModels.ConfigurableItem.ItemState
import app.mvp.ComponentModels.TextFieldModel.InputType.NumberDecimalInputType
import app.nutrition.Nutrient
import app.reducer.ScreenReducers
import app.search.formatDouble
import app.search.parseDouble
import com.calnolix.calnolix.R
import com.calnolix.calnolix.models.serving.ServingModel
import com.calnolix.calnolix.modules.foodDetail.FoodDetailContracts.Argument
import com.calnolix.calnolix.modules.foodDetail.state.ExpansionRow
import com.calnolix.calnolix.modules.foodDetail.state.ExpansionRow.ExpansionState
import com.calnolix.calnolix.modules.foodDetail.state.FoodDetailStateModel
import foodDetail.state.FoodDetailEvent
import foodDetail.state.FoodDetailRow
import foodDetail.state.Footer
import foodDetail.state.NameRow
import foodDetail.state.NutrientRow
import foodDetail.state.NutritionFactsRow
import foodDetail.state.QuantityRow
import foodDetail.state.Section
import foodDetail.state.ServingCard
import foodDetail.state.ServingItem

/**
 * The food detail reducer: keeps the argument, food, serving and quantity in the state model and
 * rebuilds the sections and toolbar from them. Nutrients past the macros stay locked unless the
 * user is premium.
 */
internal fun ScreenReducers.reduceFoodDetail(state: FoodDetailStateModel, event: FoodDetailEvent) {
    // A branch that returns skips the rebuild at the bottom, so anything it did not set itself
    // stays as last rendered.
    when (event) {
        is FoodDetailEvent.ArgumentReceived -> {
            val argument = event.argument
            state.argument.value = argument
            state.config.value = argument.config
            // Loading stays true until FoodLoaded arrives, and the nutrient list starts collapsed
            // for every new argument.
            state.isLoading.value = true
            state.isInitialLoad.value = true
            state.isExpanded.value = false
            // Quantity comes from the entry being edited or copied. A search result, or an entry
            // whose quantity is null, starts at 1.0; for example, EditMealItem with quantity 2.0
            // keeps 2.0.
            state.quantity.value = when (argument) {
                is Argument.CreateSearchEntryFromEntry -> argument.foodEntry.quantity
                is Argument.EditFoodEntry -> argument.foodEntry.quantity
                is Argument.EditSearchEntry -> argument.foodSearchEntry.quantity
                is Argument.EditMealItem -> argument.mealItem.quantity
                is Argument.CreateSearchEntryFromResult -> null
            } ?: 1.0
        }
        // The flag that comes with the food is the user's premium status.
        is FoodDetailEvent.FoodLoaded -> {
            val food = event.food
            state.food.value = food
            state.isPremium.value = event.expanded
            state.isLoading.value = false
            // A serving is chosen only when none is set yet, so a second FoodLoaded keeps the
            // serving the user picked.
            if (state.selectedServing.value == null) {
                val servingId = when (val argument = state.argument.value) {
                    is Argument.CreateSearchEntryFromEntry -> argument.foodEntry.servingId
                    is Argument.EditFoodEntry -> argument.foodEntry.servingId
                    is Argument.EditSearchEntry -> argument.foodSearchEntry.servingId
                    is Argument.EditMealItem -> argument.mealItem.servingId
                    else -> null
                }
                val servings = food.servings.orEmpty()
                // The order of preference is the serving whose non-null id equals the argument's
                // id, then the one flagged default, then the first. A null argument id never
                // matches, and an empty list leaves the selection null.
                state.selectedServing.value = servings.firstOrNull { it.servingId != null && it.servingId == servingId }
                    ?: servings.firstOrNull { it.isDefault == true } ?: servings.firstOrNull()
            }
        }
        is FoodDetailEvent.ItemChanged -> when (val item = event.item) {
            is ServingItem.ServingRow -> state.selectedServing.value = item.serving
        }
        // The quantity row is not rebuilt for a keystroke, so the field keeps its cursor.
        is FoodDetailEvent.ItemTextChanged -> {
            // Null text gives a null quantity, which the toolbar treats as 0.0, so it hides its
            // button.
            state.quantity.value = event.text?.parseDouble()
            state.refreshStyle.value = FoodDetailStateModel.RefreshStyle.NONE
            state.toolbar.value = toolbar(state)
            // Only the toolbar is recomputed, so it can hide or show as the quantity crosses zero
            // while the facts keep their previous numbers.
            return
        }
        is FoodDetailEvent.ItemSelected -> {
            if (event.item !is FoodDetailRow.ExpansionItem) return
            // Null counts as collapsed, so the first tap on the expansion row expands it.
            state.isExpanded.value = state.isExpanded.value != true
        }
        // Done on the quantity field: the sections are rebuilt, so the facts follow the quantity.
        is FoodDetailEvent.ItemRemoved -> Unit
        is FoodDetailEvent.Refresh -> return
        // Logging or saving started: the toolbar button waits.
        is FoodDetailEvent.Back -> {
            // LOADING shows only when the quantity is above zero and the food is loaded; otherwise
            // toolbar still returns HIDDEN.
            state.toolbar.value = toolbar(state, ItemState.LOADING)
            return
        }
        // Finished or failed: the toolbar is usable again.
        is FoodDetailEvent.Save, is FoodDetailEvent.Share, is FoodDetailEvent.Dismiss,
        is FoodDetailEvent.Retry, is FoodDetailEvent.Select, is FoodDetailEvent.Expand,
        is FoodDetailEvent.Close, is FoodDetailEvent.Collapse -> state.isLoading.value = false
    }
    // Stays true while no food is loaded, whatever ArgumentReceived set.
    state.isInitialLoad.value = state.food.value == null
    state.sections.value = sections(state)
    state.toolbar.value = toolbar(state)
    state.footer.value = Footer(R.drawable.common_graphic_powered_by_fat_secret)
    state.refreshStyle.value = FoodDetailStateModel.RefreshStyle.DIFF
}

/**
 * The title says add only for the CREATING_SEARCH_ENTRY config, and update for any other or null
 * config. The requested item state is used only when the quantity is above zero and a food is
 * loaded, with null counted as 0.0. For example, 0.5 with a food gives itemState, and 0 gives
 * HIDDEN.
 */
private fun ScreenReducers.toolbar(state: FoodDetailStateModel, itemState: ItemState = ItemState.STANDARD) =
    ComponentModels.ConfigurableItem(
        title = context.getString(
            if (state.config.value == FoodDetailStateModel.Config.CREATING_SEARCH_ENTRY) R.string.food_detail_toolbar_title_add
            else R.string.food_detail_toolbar_title_update
        ),
        config = if ((state.quantity.value ?: 0.0) > 0.0 && state.food.value != null) itemState else ItemState.HIDDEN
    )

/**
 * Scales the serving's per-serving value by the quantity; a missing serving or nutrient gives 0.0.
 * Example: 12 g protein per serving at quantity 1.5 gives 18.0.
 */
private fun amount(serving: ServingModel?, quantity: Double, nutrient: Nutrient): Double =
    (serving?.nutrients?.get(nutrient) ?: 0.0) * quantity

private fun ScreenReducers.sections(state: FoodDetailStateModel): List<Section> {
    val food = state.food.value ?: return emptyList()
    val serving = state.selectedServing.value
    // A null quantity scales every amount to zero, while the text field below still shows the raw
    // null value.
    val quantity = state.quantity.value ?: 0.0
    fun macro(nutrient: Nutrient) = context.getString(R.string.food_detail_value_grams, amount(serving, quantity, nutrient).formatDouble())
    val servings = food.servings.orEmpty().map {
        // Cards show the serving description, falling back to the measurement description. A card
        // is marked selected when its serving equals the selected serving.
        ServingItem.ServingRow(ServingCard(it.servingDescription ?: it.measurementDescription, it == serving), it)
    }
    val quantityField = ComponentModels.TextFieldModel(
        text = state.quantity.value?.formatDouble(),
        inputType = NumberDecimalInputType,
        id = "food_detail_quantity"
    )
    // Calories are truncated, not rounded: 150.9 becomes 150.
    val facts = NutritionFactsRow(
        caloriesTitleText = amount(serving, quantity, Nutrient.CALORIES).toInt().toString(),
        caloriesSubtitleText = Nutrient.CALORIES.getLocalizedName(context),
        proteinTitleLeftText = Nutrient.PROTEIN.getLocalizedName(context),
        proteinTitleRightText = macro(Nutrient.PROTEIN),
        carbsTitleLeftText = Nutrient.CARBOHYDRATE.getLocalizedName(context),
        carbsTitleRightText = macro(Nutrient.CARBOHYDRATE),
        fatTitleLeftText = Nutrient.FAT.getLocalizedName(context),
        fatTitleRightText = macro(Nutrient.FAT)
    )
    val expanded = state.isExpanded.value == true
    // Locked unless the premium flag is exactly true, so a null flag before FoodLoaded also locks.
    val locked = state.isPremium.value != true
    // Collapsed shows no nutrient rows. Expanded lists, in enum order, every nutrient other than
    // calories that the serving's map contains, macros included; locked rows get null value text.
    val nutrients = if (!expanded) emptyList() else Nutrient.values()
        .filter { it != Nutrient.CALORIES && serving?.nutrients?.containsKey(it) == true }
        .map { FoodDetailRow.NutrientItem(NutrientRow(it.getLocalizedName(context), if (locked) null else macro(it), locked)) }
    val expansion = FoodDetailRow.ExpansionItem(ExpansionRow(if (expanded) ExpansionState.EXPANDED else ExpansionState.COLLAPSED))
    // The quantity row flags an error when the quantity is zero, negative or null. The expansion
    // row is always the last row of the nutrients section.
    return listOf(
        Section.NAME(listOf(FoodDetailRow.NameItem(NameRow(food.foodName)))),
        Section.SERVING(listOf(FoodDetailRow.CarouselItem(servings)), context.getString(R.string.food_detail_section_title_serving)),
        Section.QUANTITY(listOf(FoodDetailRow.QuantityItem(QuantityRow(quantityField, quantity <= 0.0))), context.getString(R.string.food_detail_section_title_quantity)),
        Section.NUTRITION_FACTS(listOf(FoodDetailRow.NutritionFactsItem(facts)), context.getString(R.string.food_detail_section_title_nutrition_facts)),
        Section.NUTRIENTS(nutrients + expansion)
    )
}
