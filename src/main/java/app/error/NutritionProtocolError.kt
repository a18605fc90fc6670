/*
 * Nutrition-protocol validation failures as bus events, one subclass per failure case, each
 * holding the weekday or nutrient that failed. Both message and subtitle pick a string resource by
 * subclass and format it with that weekday's display name or nutrient's full name. The text is
 * resolved through context on every read, not stored.
 */
package app.error

import app.core.base.BusEvent
import app.nutrition.Nutrient
import app.weekday.Weekday
import com.calnolix.calnolix.R

/**
 * Being sealed, all subclasses sit in this file, which lets both when blocks below stay exhaustive
 * without an else.
 */
sealed class NutritionProtocolError : BusEvent() {

    class MissingTargetsError(val weekday: Weekday) : NutritionProtocolError()
    class MissingNutrientError(val nutrient: Nutrient) : NutritionProtocolError()
    class InvalidNutrientError(val nutrient: Nutrient) : NutritionProtocolError()

    override val message: String get() {
        /**
         * Exhaustive over the sealed subclasses with no else branch. A new subclass won't compile
         * here or in subtitle until handled.
         */
        return when (this) {
            is MissingTargetsError -> {
                context.getString(R.string.nutrition_protocol_error_enter_targets, weekday.displayName)
            }
            is MissingNutrientError -> {
                context.getString(R.string.nutrition_protocol_error_enter_value, nutrient.fullName)
            }
            is InvalidNutrientError -> {
                context.getString(R.string.nutrition_protocol_error_enter_value_over_zero, nutrient.fullName)
            }
        }
    }

    /**
     * Only the MissingTargetsError branch takes no format argument, so this subtitle cannot name
     * the weekday.
     */
    override val subtitle: String get() {
        return when (this) {
            is MissingTargetsError -> {
                context.getString(R.string.nutrition_protocol_error_missing_targets)
            }
            is MissingNutrientError -> {
                context.getString(R.string.nutrition_protocol_error_missing_nutrient, nutrient.fullName)
            }
            is InvalidNutrientError -> {
                context.getString(R.string.nutrition_protocol_error_invalid_nutrient, nutrient.fullName)
            }
        }
    }
}
