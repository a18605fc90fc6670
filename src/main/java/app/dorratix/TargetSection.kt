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
    data class ENTRY(override var items: List<NutritionListItem>, override var title: String?, val configType: Frequency, val
    weekday: Weekday?) :
        TargetSection(items, title)

    data class SWITCH(override var items: List<NutritionListItem>, override var title: String?) :
        TargetSection(items, title)

    /**
     * All SWITCH sections share one id; ENTRY ids join frequency and day index with a "_section"
     * suffix.
     */
    override val id2: String
        get() = when (this) {
            is SWITCH -> javaClass.name
            is ENTRY -> "${configType.value}${weekday?.dayIndex}_section"
        }
}
