/*
 * Renders the "add" action row of the location selector. bind looks up the title TextView and icon
 * ImageView in the cached holder, applies the action-row font, tints both black, and fills them
 * from the row's AddRowData. The row id is derived from the row key's hash.
 */
package locationselector2

import android.widget.ImageView
import android.widget.TextView
import com.calnolix.calnolix.R
import app.groupie.ViewHolderBase
import locationselector.AddRowData
import locationselector.ListRow
import app.text.spans.FontStyle
import app.ui.theme.ThemeColor
import app.groupie.viewholder.DeprecatedGroupieItem
import app.groupie.viewholder.KotlinExtensionsViewHolder

class LocationAddRow(val item: ListRow.AddItem) : DeprecatedGroupieItem() {
    private lateinit var titleView: TextView
    private lateinit var iconView: ImageView
    /**
     * This is read once when the row is built, and every bind uses that snapshot.
     */
    private val content: AddRowData = item.state

    override fun getId(): Long =
         item.getKey().hashCode().toLong()

    override fun getLayout(): Int {
        return R.layout.location_selector_row_add
    }

    override fun bind(viewHolder: ViewHolderBase, position: Int) {
        val holder = viewHolder as KotlinExtensionsViewHolder
        val titleTextView = holder.findCachedView(R.id.titleTextView) as TextView
        titleView = titleTextView
        val iconImageView = holder.findCachedView(R.id.iconImageView) as ImageView
        iconView = iconImageView
        FontStyle.ActionRowTitle.applyTo(titleView)
        ThemeColor.BlackColor.let {
            it.tintText(titleView)
            it.tintImage(iconView)
        }
        titleView.setText(content.titleText)
        // Copying to a local lets the null check smart-cast. When addIcon is null the image is
        // left untouched, so a recycled view keeps the icon it last showed.
        val addIcon = content.addIcon
        if (addIcon != null) {
            iconView.setImageResource(addIcon.toInt())
        }
    }
}
