/*
 * Defines the closed set of actions for logging from search, each implementing Action so it can be
 * passed wherever an Action is expected. Item variants pair the target LogSectionModel with one
 * food or meal model: a logged entry, a stored item, a saved search entry or a search result.
 * Three variants carry only the section, for collapse, expand and select, and UpgradeEntry carries
 * an upgrade entry point.
 */
package app.search2

import app.mvp.Action
import com.calnolix.calnolix.common.utils.events.enums.UpgradeEntryPointEnum
import com.calnolix.calnolix.models.food.FoodModel
import com.calnolix.calnolix.models.foodEntry.FoodEntryModel
import com.calnolix.calnolix.models.foodSearchEntry.FoodSearchEntryModel
import com.calnolix.calnolix.models.foodSearchResult.FoodSearchResultModel
import com.calnolix.calnolix.models.logSection.LogSectionModel
import com.calnolix.calnolix.models.meal.MealModel
import com.calnolix.calnolix.models.mealEntry.MealEntryModel
import com.calnolix.calnolix.models.mealSearchEntry.MealSearchEntryModel
import com.calnolix.calnolix.models.mealSearchResult.MealSearchResultModel

sealed class LogAction : Action {

    /**
     * A singleton with no payload, so every use refers to the same instance.
     */
    object EmptyAction : LogAction()

    class FoodEntryItem(val logSection: LogSectionModel, val foodEntry: FoodEntryModel) : LogAction()

    class FoodItem(val logSection: LogSectionModel, val food: FoodModel) : LogAction()

    class FoodSearchItem(val logSection: LogSectionModel, val searchEntry: FoodSearchEntryModel) :
        LogAction()

    class FoodSearchResultItem(
        val logSection: LogSectionModel,
        val searchResult: FoodSearchResultModel
    ) : LogAction()

    class MealEntryItem(val logSection: LogSectionModel, val mealEntry: MealEntryModel) : LogAction()

    class MealItem2(val logSection: LogSectionModel, val meal: MealModel) : LogAction()

    class MealSearchItem(val logSection: LogSectionModel, val searchEntry: MealSearchEntryModel) :
        LogAction()

    class MealSearchResultItem(
        val logSection: LogSectionModel,
        val searchResult: MealSearchResultModel
    ) : LogAction()

    class SectionCollapsed(val logSection: LogSectionModel) : LogAction()

    class SectionExpanded(val logSection: LogSectionModel) : LogAction()

    class SectionSelected(val logSection: LogSectionModel) : LogAction()

    /**
     * The entry point is nullable, so receivers must handle a missing value.
     */
    class UpgradeEntry(val entryPoint: UpgradeEntryPointEnum?) : LogAction()
}
