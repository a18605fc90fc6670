/*
 * A sticky header row that styles a title and subtitle and fills them from its section content;
 * its id, equality and hash all come from that content.
 */
package app.sections

import android.view.View
import android.widget.TextView
import app.groupie.viewholder.DeprecatedGroupieItem
import app.groupie.viewholder.KotlinExtensionsViewHolder
import app.header.StickyHeaderItem
import app.mvp.ComponentModels
import app.text.spans.FontStyle
import app.ui.theme.ThemeColor
import com.calnolix.calnolix.R

/**
 * A section's header row: its title, and its subtitle when it has one. The list decorations space
 * and divide rows by the section it heads ([content]).
 */
open class SectionTitleItem(val content: ComponentModels.SectionContent<*>) : DeprecatedGroupieItem(), StickyHeaderItem {

    override fun getLayout() = R.layout.common_section_title

    override fun bind(viewHolder: KotlinExtensionsViewHolder, position: Int) {
        val title = viewHolder.findCachedView(R.id.titleTextView) as TextView
        val subtitle = viewHolder.findCachedView(R.id.subtitleTextView) as TextView
        FontStyle.SectionHeader.applyTo(title)
        FontStyle.Paragraph.applyTo(subtitle)
        ThemeColor.BlackColor.tintText(title)
        ThemeColor.GrayColor.tintText(subtitle)
        title.text = content.title
        // A null or empty title is hidden instead of being left as a blank line, and the subtitle
        // below follows the same rule.
        title.visibility = if (content.title.isNullOrEmpty()) View.GONE else View.VISIBLE
        subtitle.text = content.subtitle
        subtitle.visibility = if (content.subtitle.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    override fun getId(): Long = content.id.hashCode().toLong()

    /**
     * Two items are equal only when they are of exactly the same class and hold equal content, so
     * a subclass never equals this class.
     */
    override fun equals(other: Any?): Boolean =
        this === other || (other is SectionTitleItem && other.javaClass == javaClass && content == other.content)

    /**
     * Hashes the content alone, which matches what equals compares.
     */
    override fun hashCode(): Int = content.hashCode()
}
