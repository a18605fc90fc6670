package app.dorratix

import frequency.Frequency
import app.nutrition.Nutrient
import app.weekday.Weekday

/**
 * A single item in the nutrition rows list.
 */
sealed class NutritionListItem {

    data class TargetEntry(
        val state: EntryRow,
        val configType: Frequency,
        val weekday: Weekday?,
        val nutrient: Nutrient
    ) : NutritionListItem()

    data class SwitchItem(
        val state: SwitchRow
    ) : NutritionListItem()

    /**
     * TargetEntry keys join frequency, day index ("null" without a weekday) and nutrient name;
     * every SwitchItem shares one key.
     */
    fun key() = when (this) {
        is TargetEntry -> "${configType.value}${weekday?.dayIndex}${nutrient.name}"
        is SwitchItem -> javaClass.name
    }
}
