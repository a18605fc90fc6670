/*
 * Names five look-back periods, each with an optional label, and turns each into a start date.
 * cutoffDate subtracts a fixed offset from a fresh Date() on every read: 7, 30, 180, 365 or 1825
 * days. Two reads a moment apart therefore give different dates. A month is always 30 days here,
 * and five years is 1825 days, with no extra day for leap years.
 */
package app.ixsavio.chart

import app.dates.DateUtils
import app.mvp.ComponentModels
import app.dates.days
import java.util.Date

sealed class StatsPeriod(label: String?) : ComponentModels.LabeledItem(label) {
    /**
     * Yields the runtime subclass name, which tells the period kinds apart but ignores their
     * labels.
     */
    val typeName: String
        get() = javaClass.name

    // Start of the period, counted back from now.
    val cutoffDate : Date
        get() = when(this){
            is OneWeek -> DateUtils.subtractOffset(Date(), 7.days)
            is OneMonth -> DateUtils.subtractOffset(Date(), 30.days)
            is SixMonths -> DateUtils.subtractOffset(Date(), 180.days)
            is OneYear -> DateUtils.subtractOffset(Date(), 365.days)
            is FiveYears -> DateUtils.subtractOffset(Date(), 1825.days)
        }

    /**
     * cutoffDate's when has no else branch, so a new subclass fails to compile until it gets its
     * own branch there.
     */
    data class OneWeek constructor(override val label: String?) : StatsPeriod(label) {
        override fun toString(): String = "ONE_WEEK(title=$label)"
    }

    data class OneMonth constructor(override val label: String?) : StatsPeriod(label) {
        override fun toString(): String = "ONE_MONTH(title=$label)"
    }

    data class SixMonths constructor(override val label: String?) : StatsPeriod(label) {
        override fun toString(): String = "SIX_MONTHS(title=$label)"
    }

    data class OneYear constructor(override val label: String?) : StatsPeriod(label) {
        override fun toString(): String = "ONE_YEAR(title=$label)"
    }

    data class FiveYears constructor(override val label: String?) : StatsPeriod(label) {
        override fun toString(): String = "FIVE_YEARS(title=$label)"
    }
}
