/*
 * Shows an entry list's title as a section header item for a Groupie adapter. On every bind it is
 * styled as a dark-gray fourth-level heading.
 */
package app.zenvodex.rows

import android.widget.TextView
import com.calnolix.calnolix.R
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import app.ixsavio.entry.EntryList
import kotlinx.android.synthetic.main.body_measurement_entry_section_header.*
import app.text.spans.FontStyle
import app.ui.theme.ThemeColor
import java.util.Objects

class TitleHeaderRow(
        private val state: EntryList
) : Item() {

    private lateinit var titleTextView: TextView

    /**
     * The stable id hashes only the list's id, while equals and hashCode also compare title and
     * items. Rows for one list keep their identity but still differ when the title or items
     * change.
     */
    override fun getId(): Long {
        return state.id.hashCode().toLong()
    }

    override fun getLayout(): Int {
        return R.layout.body_measurement_entry_section_header
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        titleTextView = viewHolder.titleTextView
        FontStyle.Heading4.applyTo(titleTextView)
        ThemeColor.DarkGrayColor.tintText(titleTextView)
        titleTextView.text = state.title
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact class check means a subclass instance never equals this row.
        if (other?.javaClass != this.javaClass) return false
        return when (other) {
            is TitleHeaderRow -> state.id == other.state.id
                    && state.title == other.state.title
                    && state.items == other.state.items
            else -> super.equals(other)
        }
    }

    override fun hashCode(): Int {
        return Objects.hash(state.id, state.title, state.items)
    }

}
