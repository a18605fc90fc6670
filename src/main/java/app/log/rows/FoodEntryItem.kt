/*
 * Shows one food entry as a list row. bind writes the entry's title and subtitle into the row
 * layout, then styles and tints both text views. Row identity comes from the wrapped item's id,
 * and equality and hashing rest on the wrapped item alone.
 */
package app.log.rows

import android.widget.TextView
import app.diary.items.LogListItem
import app.text.spans.FontStyle
import app.ui.theme.ThemeColor
import com.calnolix.calnolix.R
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import java.util.Objects

class FoodEntryItem(
    val item: LogListItem.FOOD_ENTRY
) : Item() {

    /**
     * Read once when the row is built, so a changed state only shows up through a new
     * FoodEntryItem.
     */
    private val entry = item.state

    override fun getId(): Long = item.id.hashCode().toLong()
    override fun getLayout(): Int = R.layout.log_row_food_entry

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        viewHolder.containerView.findViewById<TextView>(R.id.titleTextView).text = entry.title
        viewHolder.containerView.findViewById<TextView>(R.id.subtitleTextView).text = entry.subtitle

        FontStyle.Body2.applyTo(viewHolder.containerView.findViewById<TextView>(R.id.titleTextView))
        FontStyle.Paragraph.applyTo(viewHolder.containerView.findViewById<TextView>(R.id.subtitleTextView))

        ThemeColor.BlackColor.tintText(viewHolder.containerView.findViewById<TextView>(R.id.titleTextView))
        ThemeColor.GrayColor.tintText(viewHolder.containerView.findViewById<TextView>(R.id.subtitleTextView))
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares exact classes, so a subclass instance is never equal to a FoodEntryItem, even
        // when it wraps the same item.
        if (other?.javaClass != FoodEntryItem::class.java) return false

        other as FoodEntryItem
        return item == other.item
    }

    override fun hashCode(): Int {
        return Objects.hash(item)
    }
}
