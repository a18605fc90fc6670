/*
 * Turns a LogAction chosen on the search screen into one navigation step. Each food action opens
 * the food screen and each meal action opens the meal detail screen. Within those, the actions
 * differ only in which argument variant they build from the action's data. The three section
 * actions and the upgrade action each open a screen of their own. Every screen change goes through
 * navigateDirections inherited from BaseRouter, except EmptyAction, which resets tab roots and may
 * switch tabs.
 */
package com.calnolix.calnolix.modules.search

import app.router.BaseActivity
import app.search2.ActionSearchFragmentToBarcodeScannerFragment
import app.search2.ActionSearchFragmentToZenvoDexFragment
import app.search2.ActionSearchFragmentToFoodFragment
import app.search2.ActionSearchFragmentToGarmeFenFragment
import app.search2.ActionSearchFragmentToMealDetailFragment
import app.search2.ActionSearchFragmentToUpgradeFragment
import app.search2.LogAction
import app.search2.SearchNavigationView
import com.calnolix.calnolix.R
import com.calnolix.calnolix.modules.base.router.BaseRouter
import com.calnolix.calnolix.modules.zenvoDex.ZenvoDexContracts
import com.calnolix.calnolix.modules.foodDetail.FoodDetailContracts
import com.calnolix.calnolix.modules.garmeFen.GarmeFenContracts
import com.calnolix.calnolix.modules.mealDetail.MealDetailContracts
import com.calnolix.calnolix.modules.root.RootActivity

/**
 * The activity is only forwarded to BaseRouter; it is not stored here, so the tab switch below
 * reads the inherited activity member.
 */
class SearchRouter(
    activity: BaseActivity?,
) : BaseRouter(activity), SearchNavigationView {
    /**
     * Implements SearchNavigationView; a null destination is accepted and ends up doing nothing
     * beyond logging.
     */
    override fun showNavigation(destination: LogAction?) {
        // Logging runs before the when, so every destination is logged, including null and
        // EmptyAction.
        logDestination(destination)

        // Every navigating branch passes null as the second argument of navigateDirections.
        when (destination) {
            is LogAction.FoodItem -> {
                // FoodItem supplies only a food id, so foodSearchResult is null;
                // FoodSearchResultItem below uses the same variant the other way round, with a
                // result and no id.
                val argument = FoodDetailContracts.Argument.CreateSearchEntryFromResult(
                    targetLogSection = destination.logSection,
                    foodSearchResult = null,
                    _foodId = destination.food.foodId
                )
                navigateDirections(
                    ActionSearchFragmentToFoodFragment(
                        argument = argument
                    ),
                    null
                )
            }
            is LogAction.FoodSearchItem -> {
                // An existing search entry is reopened through EditSearchEntry rather than one of
                // the Create variants.
                val argument = FoodDetailContracts.Argument.EditSearchEntry(
                    targetLogSection = destination.logSection,
                    foodSearchEntry = destination.searchEntry
                )
                navigateDirections(
                    ActionSearchFragmentToFoodFragment(
                        argument = argument
                    ),
                    null
                )
            }
            is LogAction.FoodSearchResultItem -> {
                // Exactly one of foodSearchResult and _foodId is set here, as in the FoodItem
                // branch.
                val argument = FoodDetailContracts.Argument.CreateSearchEntryFromResult(
                    targetLogSection = destination.logSection,
                    foodSearchResult = destination.searchResult,
                    _foodId = null
                )
                navigateDirections(
                    ActionSearchFragmentToFoodFragment(
                        argument = argument
                    ),
                    null
                )
            }
            is LogAction.FoodEntryItem -> {
                // A logged food entry is the source for a new search entry, through
                // CreateSearchEntryFromEntry.
                val argument = FoodDetailContracts.Argument.CreateSearchEntryFromEntry(
                    targetLogSection = destination.logSection,
                    foodEntry = destination.foodEntry
                )
                navigateDirections(
                    ActionSearchFragmentToFoodFragment(
                        argument = argument
                    ),
                    null
                )
            }
            is LogAction.MealSearchItem -> {
                // The meal branches mirror the food ones: a meal search entry is edited here,
                // while results, entries and meals below each build a different argument variant.
                val argument = MealDetailContracts.Argument.EditSearchEntry(
                    mealSearchEntry = destination.searchEntry,
                    targetLogSection = destination.logSection
                )
                navigateDirections(
                    ActionSearchFragmentToMealDetailFragment(
                        argument = argument
                    ),
                    null
                )
            }
            is LogAction.MealSearchResultItem -> {
                val argument = MealDetailContracts.Argument.SearchResult(
                    mealSearchResult = destination.searchResult,
                    targetLogSection = destination.logSection
                )
                navigateDirections(
                    ActionSearchFragmentToMealDetailFragment(
                        argument = argument
                    ),
                    null
                )
            }
            is LogAction.MealEntryItem -> {
                // MealEntryItem and MealItem2 both open the meal detail screen with a New variant,
                // one from an entry and one from a meal.
                val argument = MealDetailContracts.Argument.NewMealEntry(
                    mealEntry = destination.mealEntry,
                    targetLogSection = destination.logSection
                )
                navigateDirections(
                    ActionSearchFragmentToMealDetailFragment(
                        argument = argument
                    ),
                    null
                )
            }
            is LogAction.MealItem2 -> {
                val argument = MealDetailContracts.Argument.NewMeal(
                    meal = destination.meal,
                    targetLogSection = destination.logSection
                )
                navigateDirections(
                    ActionSearchFragmentToMealDetailFragment(
                        argument = argument
                    ),
                    null
                )
            }
            is LogAction.SectionCollapsed -> {
                // Only the log section is carried into the Creating argument.
                val argument = ZenvoDexContracts.Argument.Creating(
                    targetLogSection = destination.logSection
                )
                navigateDirections(
                    ActionSearchFragmentToZenvoDexFragment(argument = argument),
                    null
                )
            }
            is LogAction.SectionExpanded -> {
                // The entry list is always empty here, so the screen receives only the section,
                // under the parameter name targetFenraNex.
                val argument = GarmeFenContracts.Argument.FromEntries(
                    foodEntries = emptyList(),
                    targetFenraNex = destination.logSection
                )
                navigateDirections(
                    ActionSearchFragmentToGarmeFenFragment(argument = argument),
                    null
                )
            }
            is LogAction.SectionSelected -> {
                // The scanner direction takes the section positionally, with no wrapping argument
                // object.
                val targetFenraNex = destination.logSection
                navigateDirections(
                    ActionSearchFragmentToBarcodeScannerFragment(targetFenraNex),
                    null
                )
            }
            is LogAction.UpgradeEntry -> {
                // The first direction argument is null; only the action's entry point is
                // forwarded.
                navigateDirections(
                    ActionSearchFragmentToUpgradeFragment(null, destination.entryPoint),
                    null
                )
            }
            // EmptyAction is matched by equality rather than with is.
            LogAction.EmptyAction -> {
                // Tab roots are popped first, then the store tab is selected; if the activity is
                // not a RootActivity, the as? cast yields null and only the pop happens.
                popTabRoots()
                (activity as? RootActivity)?.selectTab(R.id.store_nav_graph)
            }
            // A null destination has already been logged and does nothing more.
            null -> Unit
        }
    }
}
