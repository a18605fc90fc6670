/*
 * Renders a store section header row. On each bind it fills the title and subtitle from the
 * section and applies fixed colours and fonts. It then sets a ClickRouter built from this item on
 * the title container. The section and the listener are kept as internal fields next to the row's
 * view references.
 */
package store.section

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.groupie.viewholder.DeprecatedGroupieItem
import app.groupie.viewholder.KotlinExtensionsViewHolder
import app.shop.StoreSection2
import app.text.spans.FontStyle
import app.ui.theme.ThemeColor
import com.calnolix.calnolix.R
import kotlinx.android.synthetic.main.store_section_header_availability.*
import search.ui.ClickRouter

class AvailabilityHeaderItem(
    internal val state: StoreSection2,
    internal val listener: HeaderClickListener,
) : DeprecatedGroupieItem() {

    interface HeaderClickListener {
        fun onHeaderClick(section: StoreSection2)
    }

    companion object {
        const val viewType = 0
    }

    private lateinit var titleContainerView: ConstraintLayout
    private lateinit var titleTextView: TextView
    private lateinit var subtitleTextView: TextView
    private lateinit var arrowImageView: ImageView

    override fun getLayout(): Int = R.layout.store_section_header_availability

    /**
     * The id is the hash of the section id, so any two sections whose ids hash alike share an item
     * id.
     */
    override fun getId(): Long = state.id.hashCode().toLong()

    override fun bind(viewHolder: KotlinExtensionsViewHolder, position: Int) {
        // View references are replaced on every bind, so they always point at the most recently
        // bound holder.
        titleContainerView = viewHolder.titleContainerLayout

        titleTextView = viewHolder.titleTextView
        subtitleTextView = viewHolder.subtitleTextView
        arrowImageView = viewHolder.arrowImageView

        titleTextView.text = state.title
        subtitleTextView.text = state.subtitle

        ThemeColor.BlackColor.tintText(titleTextView)
        ThemeColor.GrayColor.tintText(subtitleTextView)
        ThemeColor.BlackColor.tintImage(arrowImageView)
        FontStyle.Heading1.applyTo(titleTextView)
        FontStyle.Paragraph.applyTo(subtitleTextView)

        // A new router is set on each bind, replacing any click listener the container already
        // had.
        titleContainerView.setOnClickListener(ClickRouter(this))
    }

}
