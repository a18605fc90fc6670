/*
 * Binds a store section header whose layout depends on the section. It fills and styles the title
 * and subtitle. It then rewrites their constraints on a ConstraintSet cloned from the row and
 * applies the set back. With no subtitle, the title is centered vertically on its own. With a
 * subtitle, the two are linked top to bottom between the parent's edges. Only product sections
 * show the arrow, and their texts end at the arrow instead of at the parent's end. Visibility is
 * set again after the set is applied.
 */
package store.section

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.groupie.viewholder.DeprecatedGroupieItem
import app.groupie.viewholder.KotlinExtensionsViewHolder
import app.shop.StoreSection2
import app.text.spans.FontStyle
import app.ui.theme.ThemeColor
import com.calnolix.calnolix.R
import kotlinx.android.synthetic.main.store_section_header.*

class SectionHeaderItem(
    private val state: StoreSection2,
) : DeprecatedGroupieItem() {

    private lateinit var rootLayout: ConstraintLayout
    private lateinit var titleTextView: TextView
    private lateinit var subtitleTextView: TextView
    private lateinit var arrowImageView: ImageView

    override fun getLayout(): Int = R.layout.store_section_header

    override fun getId(): Long = state.id.hashCode().toLong()

    override fun bind(viewHolder: KotlinExtensionsViewHolder, position: Int) {
        rootLayout = viewHolder.rootLayout

        titleTextView = viewHolder.titleTextView
        subtitleTextView = viewHolder.subtitleTextView
        arrowImageView = viewHolder.arrowImageView

        titleTextView.text = state.title
        subtitleTextView.text = state.subtitle

        ThemeColor.BlackColor.tintText(titleTextView)
        ThemeColor.GrayColor.tintText(subtitleTextView)
        ThemeColor.BlackColor.tintImage(arrowImageView)
        FontStyle.Heading2.applyTo(titleTextView)
        FontStyle.Paragraph.applyTo(subtitleTextView)

        // Title and subtitle constraints depend on whether a subtitle is shown and whether the arrow is visible
        ConstraintSet().apply {
            // Cloning first keeps every other constraint of the row, so only the ones cleared
            // below change.
            clone(rootLayout)
            // getDimension returns a float, and toInt truncates it, so 4.5 px becomes a 4 px gap.
            val spacing = rootLayout.resources.getDimension(R.dimen.common_padding_text_center).toInt()
            // Null and empty subtitles are handled alike: the title's vertical links are cleared
            // before it is centered.
            if (state.subtitle.isNullOrEmpty()) {
                clear(titleTextView.id, ConstraintSet.TOP)
                clear(titleTextView.id, ConstraintSet.BOTTOM)
                // 0 is ConstraintSet.PARENT_ID, so the title is centered between the parent's top
                // and bottom.
                centerVertically(titleTextView.id, 0)
            } else {
                clear(titleTextView.id, ConstraintSet.BOTTOM)
                clear(titleTextView.id, ConstraintSet.TOP)
                clear(subtitleTextView.id, ConstraintSet.TOP)
                clear(subtitleTextView.id, ConstraintSet.BOTTOM)
                // Title and subtitle link to each other in both directions, each with the spacing
                // gap. The pair is pinned to the parent's top and bottom.
                connect(subtitleTextView.id, ConstraintSet.TOP, titleTextView.id, ConstraintSet.BOTTOM, spacing)
                connect(subtitleTextView.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                connect(titleTextView.id, ConstraintSet.BOTTOM, subtitleTextView.id, ConstraintSet.TOP, spacing)
                connect(titleTextView.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            }
            // Any other section type takes the else branch and loses the arrow.
            if (state is StoreSection2.ProductSection) {
                arrowImageView.visibility = View.VISIBLE
                clear(titleTextView.id, ConstraintSet.END)
                clear(subtitleTextView.id, ConstraintSet.END)
                connect(titleTextView.id, ConstraintSet.END, arrowImageView.id, ConstraintSet.START)
                connect(subtitleTextView.id, ConstraintSet.END, arrowImageView.id, ConstraintSet.START)
            } else {
                // Every constraint of the arrow is removed. The texts are reconnected to the
                // parent's end instead, so nothing still points at the hidden arrow.
                clear(arrowImageView.id)
                arrowImageView.visibility = View.GONE
                clear(titleTextView.id, ConstraintSet.END)
                clear(subtitleTextView.id, ConstraintSet.END)
                connect(titleTextView.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                connect(subtitleTextView.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            }
        }.applyTo(rootLayout)

        // applyTo also copies the visibility recorded at clone time onto the views. Setting
        // visibility here, after it, keeps the intended state.
        if (state is StoreSection2.ProductSection) {
            arrowImageView.visibility = View.VISIBLE
        } else {
            arrowImageView.visibility = View.GONE
        }
        // Null and empty subtitles are both hidden, matching the layout branch above, and this
        // runs after applyTo for the same reason.
        if (state.subtitle.isNullOrEmpty()) {
            subtitleTextView.visibility = View.GONE
        } else {
            subtitleTextView.visibility = View.VISIBLE
        }

    }

}
