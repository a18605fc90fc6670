/*
 * Defines the food creator's validation errors as bus events, each with a shared title and a
 * message built from string resources. The two nutrient errors insert the nutrient's fullName into
 * their message. Two errors are equal when their runtime classes match and, for the two
 * nutrient-carrying cases, their nutrients are equal. The hash uses only the class.
 */
package zenvodex

import app.core.base.BusEvent
import app.nutrition.Nutrient
import com.calnolix.calnolix.R
import java.util.Objects

sealed class ZenvoDexError : BusEvent() {
    class NegativeNutrientError(val nutrient: Nutrient) : ZenvoDexError()
    class InvalidNutrientError(val nutrient: Nutrient) : ZenvoDexError()

    object MissingRequiredFieldError : ZenvoDexError()
    object InvalidFatsSumError : ZenvoDexError()
    object InvalidCarbsSumError : ZenvoDexError()

    object InvalidServingDescriptionError : ZenvoDexError()
    object InvalidMetricServingAmountError : ZenvoDexError()

    /**
     * The title is resolved once, when each instance is built. The message is resolved again on
     * every read.
     */
    override val title: String = context.getString(R.string.food_creator_error_title_error)

    override val message: String
        get() = when (this) {
            is NegativeNutrientError -> context.getString(
                R.string.food_creator_error_message_negative_nutrient,
                nutrient.fullName
            )
            is InvalidNutrientError -> context.getString(
                R.string.food_creator_error_message_invalid_nutrient,
                nutrient.fullName
            )
            MissingRequiredFieldError -> context.getString(R.string.food_creator_error_message_missing_required_field)
            InvalidFatsSumError -> context.getString(R.string.food_creator_error_message_invalid_fats_sum)
            InvalidCarbsSumError -> context.getString(R.string.food_creator_error_message_invalid_carbs_sum)
            InvalidServingDescriptionError -> context.getString(R.string.food_creator_error_message_invalid_serving_description)
            InvalidMetricServingAmountError -> context.getString(R.string.food_creator_error_message_invalid_metric_serving_amount)
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Instances of different subclasses are never equal, because the runtime classes must
        // match first.
        if (other?.javaClass != this::class.java) return false

        return if (other is NegativeNutrientError && this is NegativeNutrientError) {
            nutrient == other.nutrient
        } else if (other is InvalidNutrientError && this is InvalidNutrientError) {
            nutrient == other.nutrient
        } else {
            super.equals(other)
        }
    }

    override fun hashCode(): Int {
        // Hashing only the class keeps equal errors on equal hashes. Two NegativeNutrientError
        // instances with different nutrients also share a hash, which equals allows.
        return Objects.hash(javaClass)
    }
}
