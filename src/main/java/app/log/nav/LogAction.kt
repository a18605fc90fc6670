/*
 * Defines every action the log screen can emit as one sealed hierarchy, so a when over LogAction
 * can be exhaustive without an else branch. Objects stand for actions that carry no data. Classes
 * carry what was picked, and the food entry, meal, food entries and meal entry selections also
 * carry the LogSectionModel they were picked from.
 */
package app.log.nav

import app.mvp.Action
import com.calnolix.calnolix.common.utils.events.enums.UpgradeEntryPointEnum
import com.calnolix.calnolix.models.exerciseEntry.ExerciseEntryModel
import com.calnolix.calnolix.models.foodEntry.FoodEntryModel
import com.calnolix.calnolix.models.logSection.LogSectionModel
import com.calnolix.calnolix.models.meal.MealModel
import com.calnolix.calnolix.models.mealEntry.MealEntryModel

sealed class LogAction : Action {

    object ClearCourse : LogAction()

    class LogActionBase protected constructor() : LogAction()

    class CourseSelected(
        val courseId: String
    ) : LogAction()

    class ExerciseEntrySelected(
        val exerciseEntry: ExerciseEntryModel
    ) : LogAction()

    class FoodEntrySelected(
        val foodEntry: FoodEntryModel,
        val logSection: LogSectionModel
    ) : LogAction()

    object ShowAddMenu : LogAction()

    class MealSelected(
        val meal: MealModel,
        val logSection: LogSectionModel
    ) : LogAction()

    class LogSectionSelected(
        val logSection: LogSectionModel
    ) : LogAction()

    /**
     * Pairs a whole list of food entries with a single section, and nothing here limits the list's
     * length.
     */
    class FoodEntriesSelected(
        val foodEntries: List<FoodEntryModel>,
        val logSection: LogSectionModel
    ) : LogAction()

    class MealEntrySelected(
        val mealEntry: MealEntryModel,
        val logSection: LogSectionModel
    ) : LogAction()

    class LogSectionAction(
        val logSection: LogSectionModel
    ) : LogAction()

    object DismissDialog : LogAction()

    object OpenSearch : LogAction()

    /**
     * The entry point is nullable, so consumers must handle an upgrade prompt that has none.
     */
    class UpgradePrompt(
        val upgradeEntryPoint: UpgradeEntryPointEnum?
    ) : LogAction()

    object ShowDatePicker : LogAction()

    object ShowCopyOptions : LogAction()
}
