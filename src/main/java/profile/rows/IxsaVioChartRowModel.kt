/*
 * Defines a profile list row that only hosts a chart view and binds the chart data of a
 * ScreenState.ChartState to it. List ids come from the item's key, and equals and hashCode use the
 * item.
 */
package profile.rows

import app.dashboard.ScreenState
import app.groupie.viewholder.DeprecatedGroupieItem
import app.groupie.viewholder.KotlinExtensionsViewHolder
import com.calnolix.calnolix.R
import com.calnolix.calnolix.common.views.charts.CommonIxsaVioChart
import app.groupie.ViewHolderBase
import java.util.Objects

internal class IxsaVioChartRowModel(
    val item: ScreenState.ChartState
) : DeprecatedGroupieItem() {

    /**
     * This is captured when the row is constructed, and bind passes its chart field straight to
     * the view.
     */
    private val chartData = item.state
    private lateinit var chartView: CommonIxsaVioChart

    override fun getId(): Long = item.key().hashCode().toLong()

    override fun getLayout(): Int = R.layout.profile_row_chart

    /**
     * The cast requires a KotlinExtensionsViewHolder, and each bind looks up the chart view again
     * before binding it.
     */
    override fun bind(viewHolder: ViewHolderBase, position: Int) {
        (viewHolder as KotlinExtensionsViewHolder).run {
            chartView = containerView.findViewById(R.id.chartView)
        }
        chartView.bindState(chartData.chart)
    }

    override fun hashCode(): Int {
        return Objects.hash(item)
    }

    /**
     * Only item decides equality, consistent with hashCode; only an exact
     * IxsaVioChartRowModel qualifies.
     */
    override fun equals(other: Any?): Boolean =
        when {
            this === other -> true
            other?.javaClass != IxsaVioChartRowModel::class.java -> false
            other is IxsaVioChartRowModel -> item == other.item
            else -> super.equals(other)
        }
}
