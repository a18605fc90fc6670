/*
 * Pairs the summary states with an index; toString prints that index as focusedIndex.
 */
package app.ixsavio.chart

import app.mvp.ComponentModels

data class StatsPager(override val items: List<StatsSummaryState>, override val index: Int) : ComponentModels.IndexedItems<StatsSummaryState>(items, index) {
    override fun toString(): String = "Pager(items=$items, focusedIndex=$index)"
}
