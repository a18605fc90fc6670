/*
 * Defines the closed set of events the log page reacts to. These cover reloading, delivery of
 * loaded data, taps and long presses on entries, add actions, picker changes, section headers, and
 * sheet opening, clicks and closing. Because the class is sealed, an exhaustive `when` over it
 * must cover every case, so adding a subclass forces its handling there.
 */
package app.diary.items

import app.mvp.ComponentModels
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
import java.util.Date

sealed class LogPageEvent {

    // Log Events
    object Refresh : LogPageEvent()

    /**
     * Carries everything loaded for one `selectedDate` in a single event. `nutritionTarget` stays
     * nullable because `LogPageBuilder` treats null as having no plan.
     */
    class DataLoaded(
        val logSections: List<LogSectionModel>,
        val foodEntries: List<FoodEntryModel>,
        val meals: List<MealModel>,
        val mealEntries: List<MealEntryModel>,
        val exerciseEntries: List<ExerciseEntryModel>,
        val nutritionTarget: NutritionTargetModel?,
        val nutritionProtocolConfig: NutritionProtocolConfigModel,
        val user: UserModel?,
        val prompts: List<PromptModel>,
        val courseProgress: Pair<CourseModel, UserCourseModel?>?,
        val showOnboarding: Boolean,
        val selectedDate: Date
    ) : LogPageEvent()

    // Cell clicked
    class EntryClicked(val item: LogListItem) : LogPageEvent()
    /**
     * Long presses are reported separately from clicks, so handlers can react differently to the
     * same `LogListItem`.
     */
    class EntryLongPressed(val item: LogListItem) : LogPageEvent()
    object AddFood : LogPageEvent()
    object AddMeal : LogPageEvent()
    object AddExercise : LogPageEvent()
    object OpenSummary: LogPageEvent()

    class SectionItemClicked(val item: ContentState) : LogPageEvent()
    
    /**
     * Selection carries a `DatePickerItem` while a change carries a `MealPickerItem`, each paired
     * with the `MealLogAction` it applies to.
     */
    class PickerItemSelected(val pickerItem: DatePickerItem, val item: MealLogAction) : LogPageEvent()
    class PickerItemChanged(val pickerItem: MealPickerItem, val item: MealLogAction) : LogPageEvent()

    class SectionHeaderClicked(val section: LogSectionItem) : LogPageEvent()

    // Sheet Events
    class SheetOpened(val sheet: SheetItem) : LogPageEvent()
    /**
     * The clicked item is a `ComponentModels.SheetItem`, a different type from the `SheetItem`
     * used by the open and close events.
     */
    class SheetItemClicked(val item: ComponentModels.SheetItem) : LogPageEvent()
    class SheetClosed(val sheet: SheetItem) : LogPageEvent()
}
