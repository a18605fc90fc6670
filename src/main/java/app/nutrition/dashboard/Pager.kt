package app.nutrition.dashboard

import app.mvp.ComponentModels

/**
 * Both fields are var, so equals and hashCode can change after construction.
 */
data class Pager(
    override var items: List<ReportState>,
    override var focusedIndex: Int) : ComponentModels.IndexedItems<ReportState>(items, focusedIndex)
