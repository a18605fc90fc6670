/*
 * Applies each screen action to a state model for adding or creating a food item, writing its
 * header, tab bar, sections, food, loading and premium flags and unit action sheet. A
 * ZenvoDexSectionBuilder turns the stored config, food, selected tab and premium flag into tabs,
 * toolbar and sections, and most branches rebuild sections after any change. FoodLoaded must run
 * first: it stores the config, tabs and food, and later branches return without changes while
 * those are missing. Sections only appear once ToggleFlag or Dismiss has run, since FoodLoaded
 * sets the loading flag without building them. Field edits act on one chosen serving, and the unit
 * sheet is opened by Back and closed by ItemPicked.
 */
package app.zenvodex.reducer

import android.content.Context
import com.calnolix.calnolix.R
import com.calnolix.calnolix.models.food.FoodModel
import com.calnolix.calnolix.models.serving.ServingModel
import com.calnolix.calnolix.modules.zenvoDex.state.ZenvoDexStateModel
import app.mvp.ComponentModels.ActionItem
import app.mvp.ComponentModels.ActionSheet
import app.mvp.ComponentModels.ActionSheetOptionRow
import app.mvp.ComponentModels.ButtonModel
import app.nutrition.Nutrient.*
import app.nutrition.servings.ServingCalculator.ServingUnit
import app.nutrition.servings.ServingCalculator.ServingUnit.Gram
import app.nutrition.servings.ServingCalculator.ServingUnit.Milliliter
import app.nutrition.servings.ServingCalculator.ServingUnit.OunceAbbrev
import app.product.source.ProductSource
import app.search.parseDouble
import app.util.NullableMath
import app.zenvodex.reducer.ActionItem as ZenvoDexTab
import app.zenvodex.reducer.EntryItem as ZenvoDexEntry
import app.util.fromVolumeUnitString
import java.util.UUID

/**
 * Keeps no state of its own beyond the builder; every result is written into the model passed to
 * reduce, so one reducer can serve any model.
 */
class ZenvoDexReducer(

    context: Context

) {

    /**
     * Holds the context that Back uses to read the unit sheet's title string, besides building
     * tabs, toolbar and sections.
     */
    val helper = ZenvoDexSectionBuilder(context)

    /**
     * Works by side effect on the model's value holders and returns nothing; an early return
     * leaves every holder as it was, except where a branch has already written some of them.
     */
    fun reduce(
        model: ZenvoDexStateModel,
        action: ZenvoDexAction
    ) {

        when (action) {

            is ZenvoDexAction.FoodLoaded -> {

                // A null selection asks the builder for its own choice of tab; if it yields none,
                // the return below leaves the model untouched.
                val tabs = helper.buildTabs(action.config, null)

                val selectedTab = tabs.selectedItem ?: return

                val header = helper.buildToolbar(
                    selectedTabBarItem = selectedTab,
                    config = action.config
                )

                // A food in the action is used as it is; otherwise a new one is made whose source
                // follows the tab (quick-add or created), with a random identifier and a single
                // serving built from fixed literals and its own random identifier.
                val food =
                    action.food ?: FoodModel(
                        foodType =
                            when (selectedTab) {
                                is ZenvoDexTab.QuickAddAction -> ProductSource.QuickAddSource
                                is ZenvoDexTab.CreateFoodAction -> ProductSource.CreatedSource
                            },
                        foodId = UUID.randomUUID().toString(),
                        servings = listOf(
                            ServingModel(
                                null, null, null, null, null, null,
                                UUID.randomUUID().toString(),
                                null,
                                true,
                                false,
                                "serving",
                                null,
                                "g",
                                null,
                                1.0
                            )
                        )
                    )

                // Loading stays true until ToggleFlag or Dismiss builds the sections and clears
                // it; this branch builds none.
                model.isLoading.value = true

                model.header.value = header
                model.tabBar.value = tabs
                model.config.value = action.config
                model.food.value = food
            }

            is ZenvoDexAction.ToggleFlag -> {

                val selectedTab =
                    model.tabBar.value?.selectedItem ?: return

                val food =
                    model.food.value ?: return

                val sections =
                    helper.buildSections(
                        food,
                        selectedTab,
                        action.value
                    )

                // Stored here so Dismiss, ItemSelected, SelectionChanged and ItemPicked rebuild
                // sections with the same flag, each defaulting to false if it was never set.
                model.sections.value = sections
                model.isLoading.value = false
                model.isPremium.value = action.value
            }

            is ZenvoDexAction.Dismiss -> {

                val selectedTab =
                    model.tabBar.value?.selectedItem ?: return

                val food =
                    model.food.value ?: return

                // Rebuilds the sections from the stored food and tab without changing the flag,
                // clearing loading like ToggleFlag does.
                val isPremium =
                    model.isPremium.value ?: false

                val sections =
                    helper.buildSections(
                        food,
                        selectedTab,
                        isPremium
                    )

                model.sections.value = sections
                model.isLoading.value = false
            }

            is ZenvoDexAction.ItemSelected -> {

                val selectedTab =
                    model.tabBar.value?.selectedItem ?: return

                // Edits go to a copy, and the model's food is replaced only at the end, after the
                // sections have been built from that copy.
                var fooditem: FoodModel =
                    model.food.value?.copy() ?: return

                // Picks the first serving that is default and not flagged as the metric-unit
                // serving, else the first serving. For servings [A default and flagged, B default,
                // C] it picks B. With a null or empty list the branch returns and nothing changes.
                val serving =
                    fooditem.servings?.firstOrNull {
                        it.isDefault == true &&
                                it.isCalnoLixUnitMetricServing != true
                    } ?: fooditem.servings?.firstOrNull() ?: return

                when (action.item) {

                    is ZenvoDexEntry.FoodNameItem -> {
                        fooditem = fooditem.copy(
                            foodName = action.key
                        )
                    }

                    is ZenvoDexEntry.BrandNameItem -> {
                        fooditem = fooditem.copy(
                            brandName = action.key
                        )
                    }

                    is ZenvoDexEntry.ServingSizeItem -> {

                        // Both descriptions come from the same key; a null key sets both to null.
                        serving.servingDescription = action.key

                        // Keeps the last whitespace-separated word as the measurement, so "2 cups"
                        // gives "cups" and a one-word key gives the whole key.
                        serving.measurementDescription =
                            action.key
                                ?.split("\\s".toRegex())
                                ?.lastOrNull()

                        // The food keeps only the edited serving, so a food with three servings is
                        // left with one; the MetricAmountItem, NutrientItem and ItemPicked
                        // branches do the same.
                        fooditem =
                            fooditem.copy(servings = listOf(serving))
                    }

                    is ZenvoDexEntry.MetricAmountItem -> {

                        // A null key leaves the amount null.
                        serving.metricServingAmount =
                            action.key?.parseDouble()

                        fooditem =
                            fooditem.copy(servings = listOf(serving))
                    }

                    is ZenvoDexEntry.NutrientItem -> {

                        // A null key yields null, and a null value removes the nutrient from the
                        // map below instead of storing it.
                        val value =
                            action.key?.parseDouble()

                        // The working map is a fresh HashMap built from the serving's nutrients;
                        // changes reach the serving only through the field assignments that
                        // follow.
                        val nutrients =
                            HashMap(serving.nutrients)

                        if (value == null) {
                            nutrients.remove(action.item.nutrient)
                        } else {
                            nutrients[action.item.nutrient] = value
                        }

                        // These entries recompute calories from protein, carbohydrate and fat
                        when (action.item.nutrient.ordinal) {

                            1, 6, 9 -> {

                                // The tab when earlier in this method has only two cases, so
                                // calories are derived only on the quick-add tab; on the
                                // create-food tab, editing protein, carbohydrate or fat leaves
                                // calories as typed.
                                if (selectedTab !is ZenvoDexTab.CreateFoodAction) {

                                    val proteinValue =
                                        nutrients[PROTEIN]

                                    val carbValue =
                                        nutrients[CARBOHYDRATE]

                                    val fatValue =
                                        nutrients[FAT]

                                    // Uses 4 per gram of protein and carbohydrate and 9 per gram
                                    // of fat: protein 10, carbohydrate 20 and fat 5 give 40 + 80 +
                                    // 45 = 165. How a missing value is treated is left to
                                    // NullableMath.
                                    nutrients[CALORIES] =
                                        NullableMath.add(
                                            NullableMath.add(
                                                NullableMath.multiply(
                                                    proteinValue,
                                                    4.0
                                                ),
                                                NullableMath.multiply(
                                                    carbValue,
                                                    4.0
                                                )
                                            ),
                                            NullableMath.multiply(
                                                fatValue,
                                                9.0
                                            )
                                        )
                                }
                            }

                            else -> Unit
                        }

                        // Every field is rewritten from the map, so a removed nutrient becomes
                        // null here, and calories take the derived value when one was computed
                        // above.
                        serving.calories =
                            nutrients[CALORIES]

                        serving.protein =
                            nutrients[PROTEIN]

                        serving.carbohydrate =
                            nutrients[CARBOHYDRATE]

                        serving.fat =
                            nutrients[FAT]

                        serving.saturatedFat =
                            nutrients[SATURATED_FAT]

                        serving.polyunsaturatedFat =
                            nutrients[POLYUNSATURATED_FAT]

                        serving.monounsaturatedFat =
                            nutrients[MONOUNSATURATED_FAT]

                        serving.transFat =
                            nutrients[TRANS_FAT]

                        serving.cholesterol =
                            nutrients[CHOLESTEROL]

                        serving.sodium =
                            nutrients[SODIUM]

                        serving.potassium =
                            nutrients[POTASSIUM]

                        serving.fiber =
                            nutrients[FIBER]

                        serving.sugar =
                            nutrients[SUGAR]

                        serving.vitaminA =
                            nutrients[VITAMIN_A]

                        serving.vitaminC =
                            nutrients[VITAMIN_C]

                        serving.calcium =
                            nutrients[CALCIUM]

                        serving.iron =
                            nutrients[IRON]

                        fooditem =
                            fooditem.copy(servings = listOf(serving))
                    }
                }

                // Premium defaults to false when ToggleFlag has not run, so the sections are built
                // as for a non-premium user.
                val isPremium =
                    model.isPremium.value ?: false

                val sections =
                    helper.buildSections(
                        fooditem,
                        selectedTab,
                        isPremium
                    )

                model.food.value = fooditem
                model.sections.value = sections
            }

            is ZenvoDexAction.SelectionChanged -> {

                val config =
                    model.config.value ?: return

                val food =
                    model.food.value ?: return

                // Rebuilds the tabs around the chosen item; if the builder yields no selection,
                // the branch returns before anything is stored.
                val tabs =
                    helper.buildTabs(config, action.selectedItem)

                // The food, including the source chosen at load from the first tab, is left
                // unchanged by a tab switch; only tabs, header and sections are replaced.
                val selectedTab =
                    tabs.selectedItem ?: return

                val header =
                    helper.buildToolbar(
                        selectedTabBarItem = selectedTab,
                        config = config
                    )

                val isPremium =
                    model.isPremium.value ?: false

                val sections =
                    helper.buildSections(
                        food,
                        selectedTab,
                        isPremium
                    )

                model.tabBar.value = tabs
                model.sections.value = sections
                model.header.value = header
            }

            is ZenvoDexAction.ItemPicked -> {

                val item = action.item

                // Only unit rows are handled; any other picked item leaves the model unchanged.
                if (item is ZenvoDexItem.UnitItem) {

                    // The closed sheet is null when none exists. It is stored only at the end, so
                    // if the tab or serving lookup below returns early, the sheet stays open.
                    val sheet =
                        model.actionSheet.value?.copy(
                            config =
                            ActionSheet.SheetVisibility.CLOSED
                        )

                    // The serving is chosen by the same rule as in ItemSelected.
                    val selectedTab =
                        model.tabBar.value?.selectedItem ?: return

                    var fooditem =
                        model.food.value?.copy() ?: return

                    val serving =
                        fooditem.servings?.firstOrNull {
                            it.isDefault == true &&
                                    it.isCalnoLixUnitMetricServing != true
                        } ?: fooditem.servings?.firstOrNull() ?: return

                    val isPremium =
                        model.isPremium.value ?: false

                    // The unit is stored as its label string; Back turns it back into a unit with
                    // fromVolumeUnitString.
                    fooditem =
                        fooditem.copy(
                            servings = listOf(
                                serving.copy(
                                    metricServingUnit = item.unit.label
                                )
                            )
                        )

                    val sections =
                        helper.buildSections(
                            fooditem,
                            selectedTab,
                            isPremium
                        )

                    // Food, sections and the closed sheet are written together, after all lookups
                    // have succeeded.
                    model.food.value = fooditem
                    model.sections.value = sections
                    model.actionSheet.value = sheet
                }
            }

            is ZenvoDexAction.Back -> {

                val food =
                    model.food.value ?: return

                val currentSheet =
                    model.actionSheet.value

                val serving =
                    food.servings?.firstOrNull {
                        it.isDefault == true &&
                                it.isCalnoLixUnitMetricServing != true
                    } ?: food.servings?.firstOrNull()

                // Falls back to Gram when there is no food serving or the stored unit string is
                // not recognised as a unit.
                val metricUnit =
                    ServingUnit.fromVolumeUnitString(
                        serving?.metricServingUnit
                    ) ?: Gram

                // An existing sheet is reopened as it is while its identifier matches the current
                // unit. Otherwise its rows, selection marks and identifier are built again.
                val sheet =
                    if (currentSheet == null ||
                        currentSheet.id != "${metricUnit.label}_metricServingUnitActionSheet"
                    ) {

                        // Builds three rows in a fixed order, Gram, OunceAbbrev and Milliliter,
                        // marking as selected only the one equal to the current unit. Milliliter
                        // is titled by its abbreviation and the others by their capitalised plural
                        // names. The identifier joins the unit label with a fixed suffix, so a
                        // later unit change makes it stale.
                        ActionSheet(
                            header = ActionItem(
                                title = helper.context.getString(
                                    R.string.food_creator_title_metric_serving_unit
                                )
                            ),
                            items = listOf(
                                ZenvoDexItem.UnitItem(
                                    viewModel = ActionSheetOptionRow(
                                        title =
                                            Gram.pluralName().capitalize(),
                                        isSelected =
                                            Gram == metricUnit
                                    ),
                                    unit = Gram
                                ),
                                ZenvoDexItem.UnitItem(
                                    viewModel = ActionSheetOptionRow(
                                        title =
                                            OunceAbbrev.pluralName().capitalize(),
                                        isSelected =
                                            OunceAbbrev == metricUnit
                                    ),
                                    unit = OunceAbbrev
                                ),
                                ZenvoDexItem.UnitItem(
                                    viewModel = ActionSheetOptionRow(
                                        title =
                                            Milliliter.abbreviation(),
                                        isSelected =
                                            Milliliter == metricUnit
                                    ),
                                    unit = Milliliter
                                )
                            ),
                            config =
                            ActionSheet.SheetVisibility.OPEN,
                            id =
                            "${metricUnit.label}_metricServingUnitActionSheet"
                        )
                    } else {
                        currentSheet
                    }

                // A reused sheet may have been closed by ItemPicked, so it is always reopened.
                // Example: a sheet built for Gram, then Milliliter picked; the next Back computes
                // a Milliliter identifier, finds it differs, and builds a new sheet with
                // Milliliter marked.
                model.actionSheet.value =
                    sheet.copy(
                        config =
                        ActionSheet.SheetVisibility.OPEN
                    )
            }

            ZenvoDexAction.Cancel -> {

                // Cancel puts the header's leading button into the loading state. A null header
                // stays null, and a header without a leading button is copied with none.
                model.header.value =
                    model.header.value?.copy(
                        leadingButton =
                        model.header.value?.leadingButton?.copy(
                            currentState =
                            ButtonModel.ButtonState.LOADING
                        )
                    )
            }

            ZenvoDexAction.Save,
            ZenvoDexAction.Reset -> {

                // Save and Reset both return the leading button to its standard state, with the
                // same null handling as Cancel.
                model.header.value =
                    model.header.value?.copy(
                        leadingButton =
                        model.header.value?.leadingButton?.copy(
                            currentState =
                            ButtonModel.ButtonState.STANDARD
                        )
                    )
            }
        }
    }
}
