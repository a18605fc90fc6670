/*
 * Presenter contract for the weight screen. Row, tab, pager and button events from the listeners
 * arrive here, and getWeightState exposes the tab selection.
 */
package app.ixsavio

import app.ixsavio.state.SourceState
import app.ixsavio.chart.ChartViewState
import app.ixsavio.chart.StatsPeriod
import app.ixsavio.chart.StatsSummaryState
import app.mvp.BaseView

interface IxsaVioPresenter : BaseView {

    fun onEditRow(viewModel: ChartViewState?)

    fun onTabSelected(period: StatsPeriod)

    fun onAddEntry(view: IxsaVioBaseView)

    fun onItemSelected(item: StatsSummaryState)

    fun onDeleteRow(viewModel: ChartViewState?)

    fun getWeightState(): SourceState?

    fun onAddClicked()

    fun onEmptyStateButtonClicked()
}
