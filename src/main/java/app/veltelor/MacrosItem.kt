/*
 * Binds the macros page of the weekly report: calorie title and subtitle text plus a pie chart fed
 * from the page state. Equality and hashCode both rest on the wrapped state, and the id rests on
 * its stateName. When the adapter diffs, a new instance with the same stateName counts as the same
 * row and is rebound only when the state differs.
 */
package app.veltelor

import android.widget.TextView
import app.form.rows.applyFont
import app.nutrition.dashboard.MacrosPage
import app.nutrition.dashboard.ReportState
import app.text.spans.FontStyle
import app.ui.theme.ThemeColor
import com.calnolix.calnolix.R
import com.calnolix.calnolix.common.views.charts.CommonMacrosPieChart
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import java.util.Objects

class MacrosItem(val item: ReportState.MacrosState) : Item() {

    val data: MacrosPage = item.state
    lateinit var caloriesTitleTextView: TextView
    lateinit var caloriesSubtitleTextView: TextView
    lateinit var macrosPieChartView: CommonMacrosPieChart

    override fun bind(viewHolder: GroupieViewHolder, position: Int): Unit = viewHolder.run {
        caloriesTitleTextView =
            findCachedView(R.id.caloriesTitleTextView) as TextView
        caloriesSubtitleTextView =
            findCachedView(R.id.caloriesSubtitleTextView) as TextView
        macrosPieChartView =
            findCachedView(R.id.macrosPieChartView) as CommonMacrosPieChart

        caloriesTitleTextView.applyFont(R.font.gilroy_semi_bold)
        // The plain textSize setter takes scaled pixels, so this is 34sp and follows the user's
        // font scale.
        caloriesTitleTextView.textSize = 34f
        FontStyle.Paragraph.applyTo(caloriesSubtitleTextView)
        
        ThemeColor.BlackColor.tintText(caloriesTitleTextView)
        ThemeColor.GrayColor.tintText(caloriesSubtitleTextView)

        caloriesTitleTextView.text = data.caloriesTitleText
        caloriesSubtitleTextView.text = data.caloriesSubtitleText
        macrosPieChartView.bindState(data.pieChart)
    }

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        // Exact class match, so a subclass instance never equals a MacrosItem even with the same
        // state.
        other?.javaClass != MacrosItem::class.java -> false
        other is MacrosItem -> item == other.item
        else -> super.equals(other)
    }

    override fun hashCode(): Int = Objects.hash(item)

    override fun getId(): Long = item.stateName.hashCode().toLong()
    override fun getLayout(): Int = R.layout.weekly_update_page_macros
}
