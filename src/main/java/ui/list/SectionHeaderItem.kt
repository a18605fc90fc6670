/*
 * Groupie list row that shows a Section's title as a dark-gray Heading4. Its list id, hashCode and
 * equality all come from section.id alone, so two items for sections with the same id count as the
 * same row even if their titles differ.
 */
package ui.list

import android.widget.TextView
import app.groupie.ViewHolderBase
import app.groupie.viewholder.DeprecatedGroupieItem
import app.groupie.viewholder.KotlinExtensionsViewHolder
import app.text.spans.FontStyle
import app.ui.theme.ThemeColor
import com.calnolix.calnolix.R
import foodDetail.state.Section
import java.util.Objects

class SectionHeaderItem(private val section: Section) : DeprecatedGroupieItem() {
    override fun getLayout(): Int {
        return R.layout.food_detail_section_header
    }

    /**
     * Reassigned from the holder's cached view on every bind, so reading it before the first bind
     * throws UninitializedPropertyAccessException.
     */
    lateinit var titleTextView: TextView

    override fun bind(viewHolder: ViewHolderBase, position: Int) {
        val holder = viewHolder as KotlinExtensionsViewHolder
        titleTextView = holder.findCachedView(R.id.titleTextView) as TextView
        FontStyle.Heading4.applyTo(titleTextView)
        ThemeColor.DarkGrayColor.tintText(titleTextView)
        titleTextView.text = section.title
    }

    override fun getId(): Long {
        return section.id.hashCode().toLong()
    }

    override fun hashCode(): Int {
        return Objects.hash(section.id)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires an exact class match, so a subclass instance is never equal, and for any other
        // that passes this check the when below takes the SectionHeaderItem branch.
        if (other?.javaClass != SectionHeaderItem::class.java) return false

        return when (other) {
            is SectionHeaderItem -> section.id == other.section.id
            else -> super.equals(other)
        }
    }
}
