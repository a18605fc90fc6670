package app.dorratix

import frequency.Frequency
import app.nutrition.Nutrient
import app.weekday.Weekday

/**
 * A single item in the nutrition rows list.
 */
sealed class NutritionListItem {

    data class ENTRY(
        val state: EntryRow,
        val configType: Frequency,
        val weekday: Weekday?,
        val nutrient: Nutrient
    ) : NutritionListItem()

    data class SWITCH(
        val state: SwitchRow
    ) : NutritionListItem()

    /**
     * ENTRY keys join frequency, day index ("null" without a weekday) and nutrient name; every
     * SWITCH shares one key.
     */
    fun key() = when (this) {
        is ENTRY -> "${configType.value}${weekday?.dayIndex}${nutrient.name}"
        is SWITCH -> javaClass.name
    }
}
