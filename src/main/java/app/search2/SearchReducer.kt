/*
 * Folds each search action into the SearchStateModel and then redraws the screen from the whole
 * state. Actions that only touch the action sheet, the toolbar or the back flag return early and
 * leave everything else as it is. Every other action falls through to render, which asks
 * SearchSectionBuilder for the tabs, header, sections, footer and toolbar. Result actions
 * overwrite only their own fields, so food, meal and product results build up and are combined on
 * each render. The selected tab lives in tabBar and render reads it back, so ItemSelected must
 * store it before render runs.
 */
package app.search2

import app.food.list.CreateFlowAction
import app.food.list.IconButton
import app.food.list.NamedListItem
import app.food.list.SearchSectionBuilder
import app.food.list.SearchState
import app.mvp.ComponentModels
import app.mvp.ComponentModels.ConfigurableItem.ItemState
import app.ui.ActionAdapter
import com.calnolix.calnolix.R
import com.calnolix.calnolix.modules.search.state.SearchStateModel

/**
 * The search screen's reducer: stores what each action carries in the state model, then rebuilds
 * the tabs, header, sections, footer and toolbar from the whole state.
 */
internal fun ActionAdapter.reduceSearchState(state: SearchStateModel, action: SearchState) {
    when (action) {
        is SearchState.Initial -> return
        // The add button offers the create flows in a sheet; opening one of them closes it.
        is SearchState.ButtonClicked -> {
            // Only the add button opens the sheet; any other button changes nothing and, like this
            // branch, skips render.
            if (action.button is IconButton.ADD) state.actionSheet.value = ComponentModels.ActionSheet(
                items = listOf(
                    CreateFlowAction.CREATE_FOOD(ComponentModels.ActionSheetRow(context.getString(R.string.search_action_sheet_row_title_create_food))),
                    CreateFlowAction.CREATE_MEAL(ComponentModels.ActionSheetRow(context.getString(R.string.search_action_sheet_row_title_create_meal)))
                ),
                config = ComponentModels.ActionSheet.SheetVisibility.OPEN
            )
            return
        }
        is SearchState.ItemOpened -> {
            // An open sheet is closed but keeps its rows; with no sheet stored yet, nothing
            // changes.
            state.actionSheet.value?.let { state.actionSheet.value = it.copy(config = ComponentModels.ActionSheet.SheetVisibility.CLOSED) }
            return
        }
        is SearchState.ConfigLoaded -> {
            state.config.value = action.config
            state.logSection.value = action.logSection
            // Loading stays on until a results action clears it, and render hands the flag to
            // buildSections.
            state.isLoading.value = true
            // A freshly loaded config clears the flag that Back and Reset set.
            state.didGoBack.value = false
        }
        is SearchState.SearchResults -> {
            // Only the food fields and the shared counts and nutrients are replaced; meal and
            // product results from earlier actions stay and are drawn alongside them.
            state.query.value = action.query
            state.foodEntries.value = action.foodEntries
            state.foodSearchResults.value = action.foodSearchResults
            state.createdFoods.value = action.createdFoods
            state.totalFoodSearchEntries.value = action.totalFoodSearchEntries
            state.totalMealSearchEntries.value = action.totalMealSearchEntries
            state.filteredFoodSearchEntries.value = action.filteredFoodSearchEntries
            state.filteredMealSearchEntries.value = action.filteredMealSearchEntries
            state.totalSearchEntryNutrients.value = action.totalSearchEntryNutrients
            state.filteredSearchEntryNutrients.value = action.filteredSearchEntryNutrients
            state.isLoading.value = false
        }
        is SearchState.MealResults -> {
            state.query.value = action.query
            state.mealEntries.value = action.mealEntries
            state.mealSearchResults.value = action.mealSearchResults
            state.favoritedMealSearchResults.value = action.favoritedMealSearchResults
            state.createdMealSearchResults.value = action.createdMealSearchResults
            state.totalFoodSearchEntries.value = action.totalFoodSearchEntries
            state.totalMealSearchEntries.value = action.totalMealSearchEntries
            state.filteredFoodSearchEntries.value = action.filteredFoodSearchEntries
            state.filteredMealSearchEntries.value = action.filteredMealSearchEntries
            state.totalSearchEntryNutrients.value = action.totalSearchEntryNutrients
            state.filteredSearchEntryNutrients.value = action.filteredSearchEntryNutrients
            state.isLoading.value = false
        }
        is SearchState.ProductResults -> {
            // The ordered products are stored under orderedMenuItems, which render passes on as
            // orderedProducts.
            state.query.value = action.query
            state.orderedMenuItems.value = action.orderedProducts
            state.totalFoodSearchEntries.value = action.totalFoodSearchEntries
            state.totalMealSearchEntries.value = action.totalMealSearchEntries
            state.filteredFoodSearchEntries.value = action.filteredFoodSearchEntries
            state.filteredMealSearchEntries.value = action.filteredMealSearchEntries
            state.totalSearchEntryNutrients.value = action.totalSearchEntryNutrients
            state.filteredSearchEntryNutrients.value = action.filteredSearchEntryNutrients
            state.isLoading.value = false
        }
        is SearchState.ItemSelected -> {
            // With no config loaded yet the logging config is assumed, the same default render
            // uses.
            val config = state.config.value ?: SearchStateModel.Config.LOGGING
            // Stores the tabs built around the chosen item; render rebuilds the tabs from this
            // selectedItem, so the choice carries through.
            state.tabBar.value = SearchSectionBuilder(context).buildTabs(action.item, config)
            state.isLoading.value = true
        }
        // Logging started: the toolbar button waits for the result.
        is SearchState.Confirm -> {
            // Only an existing toolbar is switched to loading; without one nothing changes.
            state.toolbar.value?.let { state.toolbar.value = it.copy(config = ItemState.LOADING) }
            return
        }
        is SearchState.Cancel, is SearchState.Retry, is SearchState.Refresh, is SearchState.Submit,
        is SearchState.Closed -> state.isLoading.value = false
        is SearchState.Back, is SearchState.Reset -> {
            // Marks the back navigation without redrawing; only ConfigLoaded clears the flag
            // again.
            state.didGoBack.value = true
            return
        }
    }
    render(state)
}

/**
 * Rebuilds every derived part of the screen from the stored fields, so it can run after any action
 * without losing earlier results.
 */
private fun ActionAdapter.render(state: SearchStateModel) {
    val builder = SearchSectionBuilder(context)
    val config = state.config.value ?: SearchStateModel.Config.LOGGING
    val tabs = builder.buildTabs(state.tabBar.value?.selectedItem, config)
    // Without a selected tab it returns before writing anything, so the previous tabs, sections
    // and toolbar stay shown.
    val selected: NamedListItem = tabs.selectedItem ?: return
    // orEmpty turns fields that no results action has filled into empty values, so the builder
    // never receives null for them.
    val foodSearchResults = state.foodSearchResults.value.orEmpty()
    val foodSearchEntries = state.totalFoodSearchEntries.value.orEmpty()
    val mealSearchEntries = state.totalMealSearchEntries.value.orEmpty()
    state.tabBar.value = tabs
    state.header.value = builder.buildHeaderActions(selected, config)
    state.sections.value = builder.buildSections(
        isLoading = state.isLoading.value ?: false,
        foodEntries = state.foodEntries.value.orEmpty(),
        foodSearchResults = foodSearchResults,
        createdFoods = state.createdFoods.value.orEmpty(),
        mealSearchResults = state.mealSearchResults.value.orEmpty(),
        createdMealSearchResults = state.createdMealSearchResults.value.orEmpty(),
        favoritedMealSearchResults = state.favoritedMealSearchResults.value.orEmpty(),
        orderedProducts = state.orderedMenuItems.value.orEmpty(),
        filteredFoodSearchEntries = state.filteredFoodSearchEntries.value.orEmpty(),
        filteredMealSearchEntries = state.filteredMealSearchEntries.value.orEmpty(),
        totalSearchEntryNutrients = state.totalSearchEntryNutrients.value.orEmpty(),
        filteredSearchEntryNutrients = state.filteredSearchEntryNutrients.value.orEmpty(),
        selectedItem = selected,
        mealEntries = state.mealEntries.value.orEmpty(),
        query = state.query.value,
    )
    state.footer.value = builder.buildPoweredBy(foodSearchResults, selected)
    // The toolbar is rebuilt only once ConfigLoaded has stored a log section; until then the old
    // toolbar value stays.
    state.logSection.value?.let { section ->
        state.toolbar.value = builder.buildToolbar(config, foodSearchEntries, mealSearchEntries, section)
    }
    // Every full render ends by asking for a diff refresh.
    state.refreshStyle.value = SearchStateModel.RefreshStyle.DIFF
}
