/*
 * A closed set of meal-log action-sheet items, each carrying its sheet row state, plus a log
 * section or food entries when the action targets a meal. The copy flow has plain cases and picker
 * cases that hold date and meal pickers. Each case's title is its class name, except MEAL_SECTION,
 * which prefers its log section id.
 */
package app.diary.items

import app.mvp.ComponentModels.ActionSheetRow
import app.mvp.ComponentModels.SheetItem
import com.calnolix.calnolix.models.foodEntry.FoodEntryModel
import com.calnolix.calnolix.models.logSection.LogSectionModel

/**
 * Because the class is sealed, the when in title must cover every subclass, so adding a case
 * without a matching branch fails to compile.
 */
sealed class MealLogAction: SheetItem() {
    data class LOG_FOOD(val state: ActionSheetRow): MealLogAction()
    data class LOG_WEIGHT(val state: ActionSheetRow): MealLogAction()
    data class UPDATE_PROTOCOL(val state: ActionSheetRow): MealLogAction()
    data class MEAL_SECTION(val model: LogSectionModel, val state: ActionSheetRow): MealLogAction()
    data class CREATE_MEAL(val foodEntries: List<FoodEntryModel>, val state: ActionSheetRow): MealLogAction()
    /**
     * Here and in GENERATE_MEAL the state is a var, so it can be replaced after construction,
     * which also changes the data-class equals and hashCode results.
     */
    data class CREATE_MEAL_PLAN(var state: ActionSheetRow): MealLogAction()
    data class GENERATE_MEAL(val logSection: LogSectionModel, var state: ActionSheetRow): MealLogAction()
    data class COPY_FROM(val logSection: LogSectionModel, val state: ActionSheetRow): MealLogAction()
    data class COPY_TO(val logSection: LogSectionModel, val state: ActionSheetRow): MealLogAction()
    data class COPY_DAY(val state: ActionSheetRow): MealLogAction()
    data class COPY_DAY_PICKER(val state: CopyDayActionSheetRow): MealLogAction()
    /**
     * The picker cases pair the picker state with the log section on the other side of the copy:
     * targetLogSection here, and sourceLogSection in COPY_TO_PICKER.
     */
    data class COPY_FROM_PICKER(
        val state: CopyActionSheetRow,
        val targetLogSection: LogSectionModel
    ): MealLogAction()
    data class COPY_TO_PICKER(
        val state: CopyActionSheetRow,
        val sourceLogSection: LogSectionModel
    ): MealLogAction()

    // Computed on each access; meal sections are identified by their log section id
    override val title: String
        get() = when (this) {
            is LOG_FOOD             -> {
                // javaClass.name gives the binary name, such as
                // app.diary.items.MealLogAction$LOG_FOOD, so every instance of a case shares one
                // title whatever its fields hold.
                this.javaClass.name
            }
            is LOG_WEIGHT           -> {
                this.javaClass.name
            }
            is UPDATE_PROTOCOL      -> {
                this.javaClass.name
            }
            is MEAL_SECTION         -> {
                // When logSectionId is null this falls back to the class name, so any two
                // MEAL_SECTION items with null ids get the same title.
                this.model.logSectionId ?: this.javaClass.name
            }
            is CREATE_MEAL          -> {
                this.javaClass.name
            }
            is CREATE_MEAL_PLAN     -> {
                this.javaClass.name
            }
            is GENERATE_MEAL        -> {
                this.javaClass.name
            }
            is COPY_FROM            -> {
                this.javaClass.name
            }
            is COPY_TO              -> {
                this.javaClass.name
            }
            is COPY_DAY             -> {
                this.javaClass.name
            }
            is COPY_DAY_PICKER      -> {
                this.javaClass.name
            }
            is COPY_FROM_PICKER     -> {
                this.javaClass.name
            }
            is COPY_TO_PICKER       -> {
                this.javaClass.name
            }
        }
}
