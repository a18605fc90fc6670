/*
 * Groups ChartViewState rows into three kinds of sections for ComponentModels.SectionContent. Only
 * entry sections take a title; chart and pager sections always pass null.
 */
package app.ixsavio.chart

import app.mvp.ComponentModels

sealed class ItemsState(items: List<ChartViewState>, title: String?) : ComponentModels.SectionContent<ChartViewState>(items, title) {

    /**
     * The id is the runtime subclass name, so two sections of the same kind share an id whatever
     * items they hold.
     */
    override val id : String
        get() = javaClass.name

    data class ChartItems(override val items: List<ChartViewState>) : ItemsState(items, null) {
        override fun toString(): String = "CHART(items=$items)"
    }

    data class EntryItems(override val items: List<ChartViewState>, override val title: String?) : ItemsState(items, title) {
        override fun toString(): String = "ENTRY(items=$items, title=$title)"
    }

    data class PagerItems(override val items: List<ChartViewState>) : ItemsState(items, null) {
        override fun toString(): String = "PAGER(items=$items)"
    }
}
