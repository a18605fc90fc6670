/*
 * View contract for the log summary: it exposes the tab bar and the observed state, and shows a
 * message, a tab or an item's details.
 */
package logsummary

import app.logsummary.LogSummaryTab
import app.logsummary.SummaryListItem
import app.mvp.BaseView
import tabbar.TabBarViewModel

interface LogSummaryScreen : BaseView {
  val tabBar: TabBarViewModel
  /** The state the fragment observes. */
  val presenter: SummaryScreenState
  fun showDelegate(message: LogSummaryDelegate)
  fun showTab(tab: LogSummaryTab)
  fun showItemDetails(item: SummaryListItem)
}
