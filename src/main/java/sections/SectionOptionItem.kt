/*
 * Shows a store options header row. It binds the title and subtitle with fixed colors and fonts,
 * hides the arrow, and compares by state so equal states count as the same row.
 */
package sections

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.groupie.viewholder.DeprecatedGroupieItem
import app.groupie.viewholder.KotlinExtensionsViewHolder
import app.options.OptionSection
import app.text.spans.FontStyle
import app.ui.theme.ThemeColor
import com.calnolix.calnolix.R

/** The title and subtitle above the store options; not clickable. */
class SectionOptionItem(private val state: OptionSection) : DeprecatedGroupieItem() {

    override fun getLayout(): Int = R.layout.store_section_header

    /**
     * The id stays stable across rebinds as long as the state's id does not change.
     */
    override fun getId(): Long = state.id.hashCode().toLong()

    override fun bind(viewHolder: KotlinExtensionsViewHolder, position: Int) {
        val title = viewHolder.findCachedView(R.id.titleTextView) as TextView
        val subtitle = viewHolder.findCachedView(R.id.subtitleTextView) as TextView
        (viewHolder.findCachedView(R.id.arrowImageView) as ImageView).visibility = View.GONE
        title.text = state.title
        subtitle.text = state.subtitle
        // A null or empty subtitle hides the view instead of leaving an empty line.
        subtitle.visibility = if (state.subtitle.isNullOrEmpty()) View.GONE else View.VISIBLE
        ThemeColor.BlackColor.tintText(title)
        ThemeColor.GrayColor.tintText(subtitle)
        FontStyle.Heading1.applyTo(title)
        FontStyle.Paragraph.applyTo(subtitle)
    }

    /**
     * Equality and hash both follow the state, which keeps them consistent.
     */
    override fun equals(other: Any?) = other is SectionOptionItem && other.state == state
    override fun hashCode() = state.hashCode()
}
