/*
 * Defines a profile list row that shows a chart in its empty state, with a title, a subtitle and
 * one action button. On bind it looks up its views and hands item.state to the chart view. It then
 * styles the texts, fills them from item.emptyStateView and wires the button to the
 * EmptyStateListener given at construction. The row's identity comes from the item's key, and
 * equals and hashCode use only the item, so the listener has no effect on whether two rows match.
 */
package profile.rows

import android.widget.TextView
import app.dashboard.ScreenState
import app.groupie.viewholder.DeprecatedGroupieItem
import app.groupie.viewholder.KotlinExtensionsViewHolder
import app.text.spans.FontStyle
import app.ui.theme.ThemeColor
import com.calnolix.calnolix.R
import com.calnolix.calnolix.common.views.button.BaseButton
import com.calnolix.calnolix.common.views.charts.CommonIxsaVioChart
import app.mvp.ComponentModels
import app.groupie.ViewHolderBase
import java.util.Objects

class EmptyStateChartRowModel(
    val item: ScreenState.EmptyChartState,
    val listener: EmptyStateListener
) : DeprecatedGroupieItem() {

    private lateinit var chartView: CommonIxsaVioChart
    private lateinit var titleTextView: TextView
    private lateinit var subtitleTextView: TextView
    private lateinit var button: BaseButton

    override fun getId(): Long {
        return item.key().hashCode().toLong()
    }

    override fun getLayout(): Int {
        return R.layout.profile_row_empty_state_chart
    }

    /**
     * The holder must be a KotlinExtensionsViewHolder, or the cast throws ClassCastException.
     */
    override fun bind(viewHolder: ViewHolderBase, position: Int) {
        (viewHolder as KotlinExtensionsViewHolder).run {
            chartView = containerView.findViewById(R.id.chartView)
            titleTextView = containerView.findViewById(R.id.titleTextView)
            subtitleTextView = containerView.findViewById(R.id.subtitleTextView)
            button = containerView.findViewById(R.id.button)
        }
        chartView.bindState(item.state)
        FontStyle.Heading2.applyTo(titleTextView)
        FontStyle.Paragraph.applyTo(subtitleTextView)
        ThemeColor.BlackColor.tintText(titleTextView)
        ThemeColor.GrayColor.tintText(subtitleTextView)

        titleTextView.text = item.emptyStateView.titleText
        subtitleTextView.text = item.emptyStateView.subtitleText
        // The button's style and label are set again on every bind from this row's data.
        button.setStyle(BaseButton.ButtonStyle.BASE)
        button.text = item.emptyStateView.button.label
        // The click passes the button together with this row's whole item, so one listener can
        // tell several empty charts apart.
        button.setOnClickListener {
            listener.onEmptyStateButtonClick(item.emptyStateView.button, item)
        }
    }

    override fun hashCode(): Int {
        return Objects.hash(item)
    }

    override fun equals(other: Any?): Boolean =
        when {
            this === other -> true
            other?.javaClass != EmptyStateChartRowModel::class.java -> false
            other is EmptyStateChartRowModel -> item == other.item
            else -> super.equals(other)
        }

    /**
     * This receives the clicked button model together with the row's state. Its second parameter
     * accepts any ScreenState, not only EmptyChartState.
     */
    interface EmptyStateListener {
        fun onEmptyStateButtonClick(button: ComponentModels.ButtonModel, chartState: ScreenState)
    }
}
