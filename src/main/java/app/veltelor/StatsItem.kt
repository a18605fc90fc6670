/*
 * Binds the stats page of the weekly report as three title-over-subtitle columns. Every bind looks
 * up all six views and gives the titles a fixed semi-bold 26sp font and the subtitles the Heading4
 * style, each with its tint. It then fills the columns from the first three cards of the page
 * state. As on the macros page, equality and hashCode follow the wrapped state and the id follows
 * its stateName, so a rebind happens only when that state changes.
 */
package app.veltelor

import android.widget.TextView
import app.form.rows.applyFont
import app.nutrition.dashboard.ReportState
import app.nutrition.dashboard.StatPage
import app.text.spans.FontStyle
import app.ui.theme.ThemeColor
import com.calnolix.calnolix.R
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import java.util.Objects

class StatsItem(val item: ReportState.StatsState) : Item() {

    val data: StatPage = item.state
    lateinit var titleTextViewLeft: TextView
    lateinit var titleTextViewMiddle: TextView
    lateinit var titleTextViewRight: TextView
    lateinit var subtitleTextViewLeft: TextView
    lateinit var subtitleTextViewMiddle: TextView
    lateinit var subtitleTextViewRight: TextView

    override fun bind(viewHolder: GroupieViewHolder, position: Int): Unit = viewHolder.run {
        titleTextViewLeft = findCachedView(R.id.titleTextViewLeft) as TextView
        titleTextViewMiddle = findCachedView(R.id.titleTextViewMiddle) as TextView
        titleTextViewRight = findCachedView(R.id.titleTextViewRight) as TextView
        subtitleTextViewLeft = findCachedView(R.id.subtitleTextViewLeft) as TextView
        subtitleTextViewMiddle = findCachedView(R.id.subtitleTextViewMiddle) as TextView
        subtitleTextViewRight = findCachedView(R.id.subtitleTextViewRight) as TextView

        titleTextViewLeft.applyFont(R.font.gilroy_semi_bold)
        // The plain textSize setter takes scaled pixels, so 26 means 26sp.
        titleTextViewLeft.textSize = 26f
        titleTextViewMiddle.applyFont(R.font.gilroy_semi_bold)
        titleTextViewMiddle.textSize = 26f
        titleTextViewRight.applyFont(R.font.gilroy_semi_bold)
        titleTextViewRight.textSize = 26f
        FontStyle.Heading4.applyTo(subtitleTextViewLeft)
        FontStyle.Heading4.applyTo(subtitleTextViewMiddle)
        FontStyle.Heading4.applyTo(subtitleTextViewRight)

        ThemeColor.BlackColor.tintText(titleTextViewLeft)
        ThemeColor.BlackColor.tintText(titleTextViewMiddle)
        ThemeColor.BlackColor.tintText(titleTextViewRight)
        ThemeColor.DarkGrayColor.tintText(subtitleTextViewLeft)
        ThemeColor.DarkGrayColor.tintText(subtitleTextViewMiddle)
        ThemeColor.DarkGrayColor.tintText(subtitleTextViewRight)

        // getOrNull keeps short lists from throwing: with two cards the right column gets null and
        // shows empty text, and cards past the third are never shown.
        val leftCard = data.cards.getOrNull(0)
        val middleCard = data.cards.getOrNull(1)
        val rightCard = data.cards.getOrNull(2)

        // Setting null still clears any text a recycled view kept from its previous binding.
        titleTextViewLeft.text = leftCard?.titleText
        titleTextViewMiddle.text = middleCard?.titleText
        titleTextViewRight.text = rightCard?.titleText
        subtitleTextViewLeft.text = leftCard?.subtitleText
        subtitleTextViewMiddle.text = middleCard?.subtitleText
        subtitleTextViewRight.text = rightCard?.subtitleText
    }

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        // Exact class comparison, so a subclass with equal state is still unequal.
        other?.javaClass != StatsItem::class.java -> false
        other is StatsItem -> item == other.item
        else -> super.equals(other)
    }

    override fun hashCode(): Int = Objects.hash(item)

    /**
     * Two StatsItem instances with the same stateName share an id however much their cards differ.
     */
    override fun getId(): Long = item.stateName.hashCode().toLong()
    override fun getLayout(): Int = R.layout.weekly_update_page_stats
}
