/*
 * Renders one section header row in an exercise entry list. bind takes the title TextView from the
 * cached holder, styles it as a dark gray section header and shows the section's title. The row id
 * comes only from the section id, while equals and hashCode also compare title and items, so a
 * section whose items change keeps its id but compares unequal.
 */
package exercise

import android.widget.TextView
import com.calnolix.calnolix.R
import app.exercise2.EntrySection
import app.groupie.ViewHolderBase
import app.text.spans.FontStyle
import app.ui.theme.ThemeColor
import app.groupie.viewholder.DeprecatedGroupieItem
import app.groupie.viewholder.KotlinExtensionsViewHolder
import java.util.Objects

class ExerciseSectionHeaderItem(private val state: EntrySection) : DeprecatedGroupieItem() {
    private lateinit var titleView: TextView

    /**
     * The section id's hash is widened to Long, so two different ids with equal hashes would share
     * an id.
     */
    override fun getId(): Long =
         state.id.hashCode().toLong()

    override fun getLayout(): Int {
        return R.layout.exercise_entry_section_header
    }

    override fun bind(viewHolder: ViewHolderBase, position: Int) {
        // The cast throws ClassCastException if a different ViewHolderBase subclass is passed in.
        val holder = viewHolder as KotlinExtensionsViewHolder
        val titleTextView = holder.findCachedView(R.id.titleTextView) as TextView
        titleView = titleTextView
        FontStyle.SectionHeader.applyTo(titleView)
        ThemeColor.DarkGrayColor.tintText(titleView)
        titleView.setText(state.title)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // This needs an exact class match, so a subclass never equals this item, and a null other
        // gives false.
        if (other?.javaClass != ExerciseSectionHeaderItem::class.java) {
            return false
        }
        if (other is ExerciseSectionHeaderItem) {
            // Only id, title and items count towards equality; other section fields are ignored
            // here.
            if (state.id == other.state.id
                && state.title == other.state.title
                && state.items == other.state.items
            ) {
                return true
            }
            return false
        }
        return super.equals(other)
    }

    override fun hashCode(): Int {
        // This hashes the same three fields that equals compares, so equal items always hash
        // alike.
        return Objects.hash(state.id, state.title, state.items)
    }
}
