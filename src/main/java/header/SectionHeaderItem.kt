/*
 * A Groupie list row that shows a section's title, styled as a section header in dark gray.
 */
package header

import android.widget.TextView
import app.groupie.ViewHolderBase
import app.groupie.viewholder.DeprecatedGroupieItem
import app.groupie.viewholder.KotlinExtensionsViewHolder
import app.mvp.ComponentModels
import app.text.spans.FontStyle
import app.ui.theme.ThemeColor
import com.calnolix.calnolix.R

/**
 * A list section's title row, keyed by the section's id.
 */
class SectionHeaderItem(private val section: ComponentModels.SectionContent<*>) : DeprecatedGroupieItem() {
    override fun getLayout(): Int = R.layout.section_header_row

    /**
     * The id is the section id's Int hash widened to Long, so the list matches rows across updates
     * by section.
     */
    override fun getId(): Long = section.id.hashCode().toLong()

    override fun bind(viewHolder: ViewHolderBase, position: Int) {
        val titleTextView = (viewHolder as KotlinExtensionsViewHolder).findCachedView(R.id.titleTextView) as TextView
        FontStyle.SectionHeader.applyTo(titleTextView)
        ThemeColor.DarkGrayColor.tintText(titleTextView)
        titleTextView.text = section.title
    }

    /**
     * The title is compared as well as the id, so a renamed section counts as changed content
     * while keeping its id.
     */
    override fun equals(other: Any?): Boolean =
        other is SectionHeaderItem && section.id == other.section.id && section.title == other.section.title

    /**
     * Hashes the id alone; equal items share an id, so this stays consistent with equals.
     */
    override fun hashCode(): Int = section.id.hashCode()
}
