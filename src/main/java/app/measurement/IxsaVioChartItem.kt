/*
 * Groupie list row that shows one chart: it binds the chart data of its wrapped state into the
 * cached chart view of the chart row layout. Equality and hashing come from the wrapped state, and
 * the stable id comes from the state's index.
 */
package app.measurement

import app.ixsavio.chart.ChartViewState
import com.calnolix.calnolix.R
import com.calnolix.calnolix.common.views.charts.CommonIxsaVioChart
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import java.util.Objects

class IxsaVioChartItem(
        private val item: ChartViewState.ChartState
) : Item() {

    private val data = item.state
    private lateinit var chartView: CommonIxsaVioChart

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val holder = viewHolder as GroupieViewHolder

        chartView = holder.findCachedView(R.id.chartView) as CommonIxsaVioChart
        chartView.bindState(data.chart)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        // Requires the exact class, so a subclass instance never equals this row.
        if (other?.javaClass != IxsaVioChartItem::class.java)
            return false

        return if (other is IxsaVioChartItem) {
            item == other.item
        } else {
            super.equals(other)
        }
    }

    override fun hashCode(): Int {
        return Objects.hash(item)
    }

    override fun getId(): Long {
        // Built from the index's hash, so two rows with the same index share an id and Groupie
        // treats them as the same row.
        return item.index.hashCode().toLong()
    }

    override fun getLayout(): Int {
        return R.layout.body_measurement_row_chart
    }
}
