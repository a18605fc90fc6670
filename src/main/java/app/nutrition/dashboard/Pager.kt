/*
 * Passes the report pages and the focused page index on to IndexedItems.
 */
package app.nutrition.dashboard

import app.mvp.ComponentModels

data class Pager(
    var pages: List<ReportState>,
    var focusedIndex: Int) : ComponentModels.IndexedItems<ReportState>(pages, focusedIndex)
