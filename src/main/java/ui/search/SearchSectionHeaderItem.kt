/*
 * Renders one search list section header as a Groupie item, styling the title as Heading4 in dark
 * gray and showing state.title. Identity comes from state.id, while equals also compares the
 * title, so a header whose title changes keeps its id but no longer equals its older copy.
 */
package ui.search

import android.view.View
import android.widget.TextView
import app.food.list.ListSection
import app.text.spans.FontStyle
import app.ui.theme.ThemeColor
import com.calnolix.calnolix.R
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import java.util.Objects

class SearchSectionHeaderItem(val state: ListSection) : Item() {
    lateinit var titleTextView: TextView

    override fun getLayout(): Int = R.layout.search_section_header

    override fun getId(): Long {
        return state.id.hashCode().toLong()
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        viewHolder.findCachedView(R.id.borderView) as View
        // The lateinit field is reassigned on each bind, so it refers to the view from the latest
        // bind.
        titleTextView = viewHolder.findCachedView(R.id.titleTextView) as TextView

        titleTextView.apply {
            FontStyle.Heading4.applyTo(this)
            ThemeColor.DarkGrayColor.tintText(this)
            text = state.title
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (other is SearchSectionHeaderItem) {
            return state.id == other.state.id &&
                    state.title == other.state.title
        }
        return super.equals(other)
    }

    override fun hashCode(): Int {
        // Hashes only the id; equal headers share an id, so this stays consistent with equals.
        return Objects.hash(state.id)
    }
}
