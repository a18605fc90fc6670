/*
 * Wraps each kind of log list entry with its row display state and source model, giving each an id
 * and an optional logged time. Items sort first by a fixed rank for their kind and then, within
 * one kind, by logged time, so sorting a mixed list puts empty states, prompts, extras and courses
 * before meals and entries. Only the exercise, food, meal and meal entry kinds read a logged time
 * from their model; the other kinds always report null.
 */
package app.diary.items

import app.log.nav.PlanType
import com.calnolix.calnolix.models.course.CourseModel
import com.calnolix.calnolix.models.exerciseEntry.ExerciseEntryModel
import com.calnolix.calnolix.models.foodEntry.FoodEntryModel
import com.calnolix.calnolix.models.meal.MealModel
import com.calnolix.calnolix.models.mealEntry.MealEntryModel
import com.calnolix.calnolix.models.prompt.PromptModel
import com.calnolix.calnolix.models.userCourse.UserCourseModel
import java.util.Date

/**
 * The when in typeOrder has no else branch, so adding a subclass requires adding its rank there.
 */
sealed class LogListItem : Comparable<LogListItem> {
    abstract val id: String
    abstract val loggedAt: Date?

    // Sort rank of the item kind; items of the same kind are ordered by loggedAt
    val typeOrder: Int
        get() =
            when (this) {
                is EMPTY_STATE -> 0
                is EMPTY_SECTION_STATE -> 1
                is PROMPT -> 2
                is EXTRA -> 3
                is COURSE -> 4
                is MEAL -> 5
                is MEAL_ENTRY -> 6
                is FOOD_ENTRY -> 7
                is EXERCISE_ENTRY -> 8
            }

    data class EXERCISE_ENTRY(
        val state: ExerciseEntryRow,
        val model: ExerciseEntryModel
    ) : LogListItem() {
        /**
         * Falls back to the class name when the model has no id, so every id-less entry of this
         * kind shares one id.
         */
        override val id: String get() = model.exerciseEntryId ?: javaClass.name
        override val loggedAt: Date?
            get() = model.loggedAt
    }

    data class FOOD_ENTRY(
        val state: FoodEntryRow,
        val model: FoodEntryModel
    ) : LogListItem() {
        override val id: String get() = model.foodEntryId ?: javaClass.name
        override val loggedAt: Date?
            get() = model.loggedAt
    }

    data class MEAL(
        val state: MealRow,
        val model: MealModel
    ) : LogListItem() {
        override val id: String get() = model.mealId ?: javaClass.name
        override val loggedAt: Date?
            get() = model.loggedAt
    }

    data class MEAL_ENTRY(
        val state: MealEntryRow,
        val model: MealEntryModel
    ) : LogListItem() {
        override val id: String get() = model.mealEntryId ?: javaClass.name
        override val loggedAt: Date?
            get() = model.loggedAt
    }

    data class PROMPT(
        val state: PromptRow,
        val prompt: PromptModel
    ) : LogListItem() {
        override val id: String get() = prompt.promptId ?: javaClass.name
        override val loggedAt: Date? = null
    }

    data class EXTRA(
        val state: PromptRow,
        val extraType: PlanType
    ) : LogListItem() {
        /**
         * Uses the plan type key, so two EXTRA items of the same type share an id.
         */
        override val id: String get() = extraType.key
        override val loggedAt: Date? = null
    }

    data class COURSE(
        val state: CourseRow,
        val course: CourseModel,
        val userCourse: UserCourseModel?
    ) : LogListItem() {
        override val id: String get() = course.id
        override val loggedAt: Date? = null
    }

    data class EMPTY_STATE(
        val state: EmptyStateRow
    ) : LogListItem() {
        /**
         * Every EMPTY_STATE item has this same id, the class name.
         */
        override val id: String get() = javaClass.name
        override val loggedAt: Date? = null
    }

    data class EMPTY_SECTION_STATE(
        val state: EmptyStateSectionRow
    ) : LogListItem() {
        override val id: String get() = javaClass.name
        override val loggedAt: Date? = null
    }

    /**
     * Example: a PROMPT (rank 2) sorts before a MEAL (rank 5) whatever their times; two MEALs
     * logged at 08:00 and 12:00 compare negative, so the earlier one comes first.
     */
    override fun compareTo(other: LogListItem) =
        if (typeOrder != other.typeOrder) {
            typeOrder.compareTo(other.typeOrder)
        } else {
            // Two items of the same kind compare equal when either of them has no loggedAt.
            other.loggedAt?.let { loggedAt?.compareTo(it) } ?: 0
        }
}
