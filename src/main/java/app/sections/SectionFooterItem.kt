/*
 * A list row that draws the section footer layout and binds no data.
 */
package app.sections

import app.groupie.viewholder.DeprecatedGroupieItem
import app.groupie.viewholder.KotlinExtensionsViewHolder
import com.calnolix.calnolix.R

/**
 * The empty gap that closes a section.
 */
open class SectionFooterItem(private val sectionId: String) : DeprecatedGroupieItem() {

    override fun getLayout() = R.layout.common_section_footer

    override fun bind(viewHolder: KotlinExtensionsViewHolder, position: Int) {}

    /**
     * Items built with the same section id share an id.
     */
    override fun getId(): Long = (sectionId + "_footer").hashCode().toLong()
}
