/*
 * Maps each header variant to its frequency: WeeklyHeader gives Frequency.Weekly and DailyHeader
 * gives Frequency.Daily. The title is kept as a mutable property and also passed to LabeledItem.
 */
package app.dorratix

import frequency.Frequency
import app.mvp.ComponentModels

/** Data classes for the weekly or daily header. */
sealed class PlanHeader(title: String?) : ComponentModels.LabeledItem(title) {

    data class DailyHeader(var title: String?) : PlanHeader(title)

    data class WeeklyHeader(var title: String?) : PlanHeader(title)

    fun configType() = when (this) {
        is WeeklyHeader -> Frequency.Weekly
        is DailyHeader -> Frequency.Daily
    }
}
