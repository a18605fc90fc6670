/*
 * Shows up to three summary cards from a stats page as three columns, each with a title and a
 * subtitle. bind looks up the six text views, styles the three subtitles, and then fills the left,
 * middle and right columns from cards 0, 1 and 2. Equality and hashing depend only on item. The
 * row id comes from the item's type name, so rows with the same type name share an id even when
 * their numbers differ.
 */
package measurement

import android.widget.TextView
import app.text.spans.FontStyle
import app.ixsavio.chart.StatPage
import app.ixsavio.chart.StatsSummaryState
import app.groupie.ViewHolderBase
import app.groupie.viewholder.DeprecatedGroupieItem
import app.groupie.viewholder.KotlinExtensionsViewHolder
import app.ui.theme.ThemeColor
import com.calnolix.calnolix.R
import java.util.Objects

internal class MeasurementStatsItem(
    val item: StatsSummaryState,
) : DeprecatedGroupieItem() {

    private lateinit var titleLeftView: TextView
    private lateinit var titleMiddleView: TextView
    private lateinit var titleRightView: TextView
    private lateinit var subtitleLeftView: TextView
    private lateinit var subtitleMiddleView: TextView
    private lateinit var subtitleRightView: TextView

    /**
     * This is read once at construction, so later binds always show this page even if item.state
     * would now give a different one.
     */
    private val stats: StatPage = item.state

    override fun bind(viewHolder: ViewHolderBase, position: Int) {
        viewHolder as KotlinExtensionsViewHolder
        titleLeftView = viewHolder.findCachedView(R.id.titleTextViewLeft) as TextView
        titleMiddleView = viewHolder.findCachedView(R.id.titleTextViewMiddle) as TextView
        titleRightView = viewHolder.findCachedView(R.id.titleTextViewRight) as TextView
        subtitleLeftView = viewHolder.findCachedView(R.id.subtitleTextViewLeft) as TextView
        subtitleMiddleView = viewHolder.findCachedView(R.id.subtitleTextViewMiddle) as TextView
        subtitleRightView = viewHolder.findCachedView(R.id.subtitleTextViewRight) as TextView
        // Styling is set again on every bind, before any text is written.
        FontStyle.Heading4.applyTo(subtitleLeftView)
        FontStyle.Heading4.applyTo(subtitleMiddleView)
        FontStyle.Heading4.applyTo(subtitleRightView)
        ThemeColor.DarkGrayColor.tintText(subtitleLeftView)
        ThemeColor.DarkGrayColor.tintText(subtitleMiddleView)
        ThemeColor.DarkGrayColor.tintText(subtitleRightView)


        // Missing cards give null text. For example, with two cards the right column is blank.
        // Cards after the third are never shown.
        val left = stats.cards.elementAtOrNull(0)
        val middle = stats.cards.elementAtOrNull(1)
        val right = stats.cards.elementAtOrNull(2)

        titleLeftView.text = left?.titleText
        titleMiddleView.text = middle?.titleText
        titleRightView.text = right?.titleText
        subtitleLeftView.text = left?.subtitleText
        subtitleMiddleView.text = middle?.subtitleText
        subtitleRightView.text = right?.subtitleText
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // This is an exact class match, so an instance of a subclass never equals this one.
        if (other?.javaClass != MeasurementStatsItem::class.java) return false
        // Only item is compared, so two rows built from equal states are equal.
        return if (other is MeasurementStatsItem) item == other.item else super.equals(other)
    }

    override fun hashCode(): Int {
        // This hashes the same single field that equals compares, so equal rows have equal hashes.
        return Objects.hash(item)
    }

    override fun getId(): Long {
        return item.typeName.hashCode().toLong()
    }

    override fun getLayout(): Int {
        return R.layout.body_measurement_page_stats
    }
}
