/*
 * Shows one search result as a list row with a title, an optional subtitle and a tinted icon, all
 * read from the row's state. Equality and hashing go through the wrapped SEARCH_RESULT row, so the
 * list can tell which items hold the same content.
 */
package app.location.detail2

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.calnolix.calnolix.R
import java.util.Objects
import app.locationsearch.SearchRow
import app.text.spans.FontStyle
import app.ui.theme.ThemeColor
import app.groupie.viewholder.DeprecatedGroupieItem
import app.groupie.viewholder.KotlinExtensionsViewHolder

class LocationResultItem(val item: SearchRow.SEARCH_RESULT) : DeprecatedGroupieItem() {

    /**
     * Captured once at construction. bind always reads this snapshot, so showing new content takes
     * a new item.
     */
    private val data = item.state

    private lateinit var titleText: TextView
    private lateinit var subtitleText: TextView
    private lateinit var iconImageView: ImageView

    override fun bind(viewHolder: KotlinExtensionsViewHolder, position: Int) {
        titleText = viewHolder.findCachedView(R.id.titleTextView) as TextView
        subtitleText = viewHolder.findCachedView(R.id.subtitleTextView) as TextView
        iconImageView = viewHolder.findCachedView(R.id.iconImageView) as ImageView

        ThemeColor.BlackColor.tintText(titleText)
        ThemeColor.BlackColor.tintImage(iconImageView)

        ThemeColor.GrayColor.tintText(subtitleText)

        FontStyle.Body2.applyTo(titleText)
        FontStyle.Paragraph.applyTo(subtitleText)

        // The subtitle is GONE only when it is null, so it takes no space. An empty string still
        // leaves the subtitle visible.
        subtitleText.visibility = if (data.subtitleText == null) View.GONE else View.VISIBLE

        titleText.text = data.titleText
        subtitleText.text = data.subtitleText
        iconImageView.setImageResource(data.icon)
    }

    /**
     * The class must match exactly, so a subclass instance is never equal to this item. A null
     * other fails the same check. Otherwise equality is the wrapped item's equality.
     */
    override fun equals(other: Any?) = if (this === other) {
        true
    } else if (other?.javaClass != LocationResultItem::class.java) {
        false
    } else if (other is LocationResultItem) {
        item == other.item
    } else {
        super.equals(other)
    }

    /**
     * Objects.hash of one value gives 31 plus that value's hash, so an item with hash 5 yields 36.
     * Equal items give equal hashes, which keeps this consistent with equals.
     */
    override fun hashCode() = Objects.hash(item)

    override fun getId() = item.identifier().hashCode().toLong()

    override fun getLayout() = R.layout.location_detail_row_search_result
}
