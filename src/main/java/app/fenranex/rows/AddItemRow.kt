/*
 * Turns an add entry of a log section into a Groupie row. bind looks up the title and icon views,
 * tints both black, applies the Body2 style to the title and fills both from the item's state. The
 * row id comes from the section item's stable id, and equality and hash depend only on the wrapped
 * item.
 */
package app.fenranex.rows

import android.widget.ImageView
import android.widget.TextView
import app.text.spans.FontStyle
import app.ui.theme.ThemeColor
import com.calnolix.calnolix.R
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import logsection.AddRow
import logsection.LogSectionItem
import java.util.Objects

class AddItemRow(val item: LogSectionItem.ADD) : Item() {

    /**
     * content is read from item once, at construction, and each bind shows that same state.
     */
    val content: AddRow = item.state

    lateinit var titleView: TextView
    lateinit var iconView: ImageView

    override fun getLayout(): Int = R.layout.meal_section_creator_row_add
    override fun getId(): Long = item.stableId().hashCode().toLong()

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        titleView = viewHolder.findCachedView(R.id.titleTextView) as TextView
        iconView = viewHolder.findCachedView(R.id.iconImageView) as ImageView

        ThemeColor.BlackColor.tintImage(iconView)
        ThemeColor.BlackColor.tintText(titleView)

        FontStyle.Body2.applyTo(titleView)

        iconView.setImageResource(content.icon)
        titleView.text = content.title
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != AddItemRow::class.java) return false
        return if (other is AddItemRow) item == other.item else super.equals(other)
    }
    override fun hashCode(): Int {
        return Objects.hash(item)
    }
}
