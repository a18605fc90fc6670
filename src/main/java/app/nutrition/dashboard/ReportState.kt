/*
 * A pager page holds a macros or a stats model; stateName is its runtime subclass name.
 */
package app.nutrition.dashboard

sealed class ReportState {

    data class MacrosState(val state: MacrosPage) : ReportState()

    data class StatsState(val state: StatPage) : ReportState()

    val stateName: String get() = this.javaClass.name
}
