/*
 * Models the three row kinds one list can hold: a chart, a stats pager, or a single weight entry
 * with its row text. The index gives each row a string key that tells rows apart.
 */
package app.ixsavio.chart

import com.calnolix.calnolix.models.weightEntry.WeightEntryModel

sealed class ChartViewState {

    // The toString forms use the short state labels.
    data class ChartState(val state: ChartRow) : ChartViewState() {
        override fun toString(): String = "CHART(state=$state)"
    }

    data class PagerState(val state: StatsPager) : ChartViewState() {
        override fun toString(): String = "PAGER(state=$state)"
    }

    data class EntryState(val state: EntryRow, val weightEntry: WeightEntryModel) : ChartViewState() {
        override fun toString(): String = "ENTRY(state=$state, weightEntry=$weightEntry)"
    }

    /**
     * Chart and pager rows key on their class name, so two chart rows share a key. An entry row
     * keys on its weightEntryId and falls back to the class name when that id is null.
     */
    val index : String
        get() = when(this){
            is ChartState -> javaClass.name
            is PagerState -> javaClass.name
            is EntryState -> weightEntry.weightEntryId ?: javaClass.name
        }

}
