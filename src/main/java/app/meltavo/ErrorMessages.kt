/*
 * Declares the validation failures that a meal creator can report as bus events. Each failure is a
 * singleton, and its title and message are read from string resources through `context` each time
 * the property is read.
 */
package app.meltavo

import app.core.base.BusEvent
import com.calnolix.calnolix.R

class ErrorMessages {
    /**
     * The sealed hierarchy keeps both `when` blocks exhaustive, so a new subtype will not compile
     * until it has a title branch and a message branch.
     */
    sealed class ValidationError : BusEvent() {
        object InvalidMealName : ValidationError()
        object MissingMealTypes : ValidationError()
        object MissingDifficulty : ValidationError()
        object MissingPrepTime : ValidationError()
        object MissingCookTime : ValidationError()
        object InvalidYield : ValidationError()
        object MissingMealItems : ValidationError()
        /**
         * The resource lookup runs on every read, so the text follows the current `context` and is
         * never cached.
         */
        override val title: String get() {
            return when (this) {
                InvalidMealName -> context.getString(R.string.meal_creator_error_title_invalid_meal_name)
                MissingMealTypes -> context.getString(R.string.meal_creator_error_title_missing_meal_types)
                MissingDifficulty -> context.getString(R.string.meal_creator_error_title_missing_difficulty)
                MissingPrepTime -> context.getString(R.string.meal_creator_error_title_missing_prep_time)
                MissingCookTime -> context.getString(R.string.meal_creator_error_title_missing_cook_time)
                InvalidYield -> context.getString(R.string.meal_creator_error_title_invalid_yield)
                MissingMealItems -> context.getString(R.string.meal_creator_error_title_missing_meal_items)
            }
        }

        /**
         * Mirrors the title mapping case for case, with a message resource for each of the seven
         * errors.
         */
        override val message: String
            get() {
                return when (this) {
                    InvalidMealName -> context.getString(R.string.meal_creator_error_message_invalid_meal_name)
                    MissingMealTypes -> context.getString(R.string.meal_creator_error_message_missing_meal_types)
                    MissingDifficulty -> context.getString(R.string.meal_creator_error_message_missing_difficulty)
                    MissingPrepTime -> context.getString(R.string.meal_creator_error_message_missing_prep_time)
                    MissingCookTime -> context.getString(R.string.meal_creator_error_message_missing_cook_time)
                    InvalidYield -> context.getString(R.string.meal_creator_error_message_invalid_yield)
                    MissingMealItems -> context.getString(R.string.meal_creator_error_message_missing_meal_items)
                }
            }
    }
}
