/*
 * Pie chart model for MacrosPage; entries and config go to the EntryList base.
 */
package app.nutrition.dashboard

import app.mvp.ComponentModels

data class PieChart(override val entries: List<PieChartEntry>, val config: ComponentModels.EntryList.EntryListState) :
    ComponentModels.EntryList<PieChartEntry>(entries, config)
