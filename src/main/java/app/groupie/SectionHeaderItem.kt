/*
 * Binds a list section's title into the common header layout in Heading4 style and dark gray. The
 * row is identified only by the section's id, so two headers with the same id count as the same
 * item even if their titles differ.
 */
package app.groupie

import android.widget.TextView
import app.groupie.viewholder.DeprecatedGroupieItem
import app.groupie.viewholder.KotlinExtensionsViewHolder
import app.mvp.ComponentModels
import app.text.spans.FontStyle
import app.ui.theme.ThemeColor
import com.calnolix.calnolix.R

/** Header row that shows a list section's title. */
class SectionHeaderItem(private val section: ComponentModels.SectionContent<*>) : DeprecatedGroupieItem() {
    override fun getLayout(): Int = R.layout.common_section_header

    override fun bind(viewHolder: ViewHolderBase, position: Int) {
        val titleTextView = (viewHolder as KotlinExtensionsViewHolder).findCachedView(R.id.titleTextView) as TextView
        FontStyle.Heading4.applyTo(titleTextView)
        ThemeColor.DarkGrayColor.tintText(titleTextView)
        titleTextView.text = section.title
    }

    /**
     * Distinct ids with equal hash codes share this stable id.
     */
    override fun getId(): Long = section.id.hashCode().toLong()

    override fun equals(other: Any?): Boolean = other is SectionHeaderItem && section.id == other.section.id

    override fun hashCode(): Int = section.id.hashCode()
}
