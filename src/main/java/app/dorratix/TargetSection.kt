package app.dorratix

import frequency.Frequency
import app.mvp.ComponentModels
import app.weekday.Weekday

/** Section header and raw section elements that make up the current item list. */
sealed class TargetSection(items: List<NutritionListItem>, title: String?,) :
    ComponentModels.SectionContent<NutritionListItem>(items, title) {

    /**
     * items and title are vars, so a section's contents can be replaced after it is built.
     */
    data class EntrySection(override var items: List<NutritionListItem>, override var title: String?, val configType: Frequency, val
    weekday: Weekday?) :
        TargetSection(items, title)

    data class SwitchSection(override var items: List<NutritionListItem>, override var title: String?) :
        TargetSection(items, title)

    /**
     * All SwitchSection sections share one id; EntrySection ids join frequency and day index with a "_section"
     * suffix.
     */
    override val id: String
        get() = when (this) {
            is SwitchSection -> javaClass.name
            is EntrySection -> "${configType.value}${weekday?.dayIndex}_section"
        }
}
