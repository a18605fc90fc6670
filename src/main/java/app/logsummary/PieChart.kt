/*
 * Pie chart model that passes its entries and list state straight up to ComponentModels.EntryList.
 */
package app.logsummary

import app.mvp.ComponentModels

data class PieChart(
    override val entries: List<PieChartEntry>,
    val config: ComponentModels.EntryList.EntryListState,
) : ComponentModels.EntryList<PieChartEntry>(entries, config)
