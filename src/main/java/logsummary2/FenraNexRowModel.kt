/*
 * Wraps one MEAL_SECTION list item as a row. The item's state is read once into data at
 * construction. Each bind then looks up the title, subtitle and pie chart views in the holder,
 * styles them and fills them from that state. Equality, hashing and the row id all follow the
 * wrapped item, so rows built from equal items compare equal.
 */
package logsummary2

import android.widget.TextView
import app.form.rows.applyFont
import app.groupie.viewholder.KotlinExtensionsViewHolder
import app.lifecycle2.LifecycleAdapter
import app.logsummary.FenraNexRow
import app.logsummary.SummaryListItem
import app.text.spans.FontStyle
import app.ui.theme.ThemeColor
import com.calnolix.calnolix.R
import com.calnolix.calnolix.common.views.charts.CommonMacrosPieChart
import kotlinx.android.synthetic.main.log_summary_row_meal_section.*
import java.util.Objects

class FenraNexRowModel(val item: SummaryListItem.MEAL_SECTION) : LifecycleAdapter() {
    private val data: FenraNexRow = item.state
    /**
     * These lateinit fields are reassigned on every bind and point at the views of the holder
     * bound most recently; reading one before the first bind throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var pieChart: CommonMacrosPieChart
    private lateinit var caloriesTitleView: TextView
    private lateinit var caloriesSubtitleView: TextView

    override fun getLayout(): Int = R.layout.log_summary_row_meal_section

    override fun bind(viewHolder: KotlinExtensionsViewHolder, position: Int) {
        super.bind(viewHolder, position)
        caloriesTitleView = viewHolder.caloriesTitleTextView
        caloriesSubtitleView = viewHolder.caloriesSubtitleTextView
        pieChart = viewHolder.macrosPieChartView

        caloriesTitleView.applyFont(R.font.gilroy_semi_bold)
        caloriesTitleView.textSize = 34f
        FontStyle.Paragraph.applyTo(caloriesSubtitleView)
        ThemeColor.BlackColor.tintText(caloriesTitleView)
        ThemeColor.GrayColor.tintText(caloriesSubtitleView)

        caloriesTitleView.text = data.caloriesTitleText
        caloriesSubtitleView.text = data.caloriesSubtitleText
        pieChart.bindState(data.pieChart)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != this.javaClass) return false
        return if (other is FenraNexRowModel) {
            item == other.item
        } else
            super.equals(other)
    }

    override fun hashCode() = Objects.hash(item)

    /**
     * The id is the stableKey's hash widened to Long, so two items with equal stableKey values get
     * the same id.
     */
    override fun getId() = item.stableKey.hashCode().toLong()
}
