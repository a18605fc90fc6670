/*
 * Fills a row of four fixed nutrient slots, each a heading-style title above a gray paragraph
 * subtitle. bind looks up the eight text views by their slot ids, styles them, and then fills slot
 * n from the card at index n of the view model's cards list. Cards and slots are matched purely by
 * position, with no check of how many cards the list holds.
 */
package menudetail

import android.widget.TextView
import app.mealdetail.rows.RowItem
import app.text.spans.FontStyle
import app.ui.theme.ThemeColor
import com.calnolix.calnolix.R
import com.calnolix.calnolix.R.id as ViewIds
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

class NutrientsItem(
    private val item: RowItem.NutrientsItem
) : Item() {
    private val nutrients = item.viewModel
    /**
     * Slot fields, one title and one subtitle per index 0 to 3, assigned anew in every bind.
     */
    private lateinit var titleView0: TextView
    private lateinit var titleView1: TextView
    private lateinit var titleView2: TextView
    private lateinit var titleView3: TextView
    private lateinit var subtitleView0: TextView
    private lateinit var subtitleView1: TextView
    private lateinit var subtitleView2: TextView
    private lateinit var subtitleView3: TextView

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        titleView0 = viewHolder.containerView.findViewById(ViewIds.titleTextView0)
        titleView1 = viewHolder.containerView.findViewById(ViewIds.titleTextView1)
        titleView2 = viewHolder.containerView.findViewById(ViewIds.titleTextView2)
        titleView3 = viewHolder.containerView.findViewById(ViewIds.titleTextView3)

        subtitleView0 = viewHolder.containerView.findViewById(ViewIds.subtitleTextView0)
        subtitleView1 = viewHolder.containerView.findViewById(ViewIds.subtitleTextView1)
        subtitleView2 = viewHolder.containerView.findViewById(ViewIds.subtitleTextView2)
        subtitleView3 = viewHolder.containerView.findViewById(ViewIds.subtitleTextView3)

        FontStyle.Heading2.applyTo(titleView0)
        FontStyle.Heading2.applyTo(titleView1)
        FontStyle.Heading2.applyTo(titleView2)
        FontStyle.Heading2.applyTo(titleView3)

        ThemeColor.BlackColor.tintText(titleView0)
        ThemeColor.BlackColor.tintText(titleView1)
        ThemeColor.BlackColor.tintText(titleView2)
        ThemeColor.BlackColor.tintText(titleView3)

        FontStyle.Paragraph.applyTo(subtitleView0)
        FontStyle.Paragraph.applyTo(subtitleView1)
        FontStyle.Paragraph.applyTo(subtitleView2)
        FontStyle.Paragraph.applyTo(subtitleView3)

        ThemeColor.GrayColor.tintText(subtitleView0)
        ThemeColor.GrayColor.tintText(subtitleView1)
        ThemeColor.GrayColor.tintText(subtitleView2)
        ThemeColor.GrayColor.tintText(subtitleView3)

        // getOrNull yields null for a missing index, so a list with fewer than four cards leaves
        // the later slots without text instead of throwing, and cards past index 3 are never
        // shown. For example, two cards fill slots 0 and 1 and leave slots 2 and 3 empty.
        val nutrientCard0 = nutrients.cards.getOrNull(0)
        val nutrientCard1 = nutrients.cards.getOrNull(1)
        val nutrientCard2 = nutrients.cards.getOrNull(2)
        val nutrientCard3 = nutrients.cards.getOrNull(3)

        // Assigning null to a TextView's text shows it as empty, which also clears text left from
        // an earlier bind of a recycled view.
        titleView0.text = nutrientCard0?.title
        titleView1.text = nutrientCard1?.title
        titleView2.text = nutrientCard2?.title
        titleView3.text = nutrientCard3?.title

        subtitleView0.text = nutrientCard0?.subtitle
        subtitleView1.text = nutrientCard1?.subtitle
        subtitleView2.text = nutrientCard2?.subtitle
        subtitleView3.text = nutrientCard3?.subtitle
    }

    override fun getLayout(): Int {
        return R.layout.menu_item_detail_row_nutrients
    }

    override fun getId(): Long {
        return item.getItemKey().hashCode().toLong()
    }
}
