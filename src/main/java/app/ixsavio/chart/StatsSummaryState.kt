/*
 * Tags a StatPage as either average stats or change stats. typeName returns the runtime subclass
 * name, which tells the two kinds apart.
 */
package app.ixsavio.chart

sealed class StatsSummaryState(open val state: StatPage) {
    val typeName: String
        get() = javaClass.name

    /**
     * Each subclass overrides the open state in its constructor, so state takes part in the data
     * class equals and toString.
     */
    data class AverageStatsState constructor(override val state: StatPage) : StatsSummaryState(state) {
        override fun toString(): String = "AVG_STATS(state=$state)"
    }

    data class ChangeStatsState(override val state: StatPage) : StatsSummaryState(state) {
        override fun toString(): String = "CHANGE_STATS(state=$state)"
    }
}
