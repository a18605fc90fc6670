/*
 * Shows an EMPTY_STATE search row as a list item with a title, an optional subtitle and an icon,
 * using the same search-result layout as result rows. Its equality and hashing depend only on the
 * wrapped row.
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

class SearchResultItem(private val item: SearchRow.EMPTY_STATE) : DeprecatedGroupieItem() {

    /**
     * The state is read once when the item is created, and every bind shows this same data.
     */
    private val data = item.state

    private lateinit var titleText: TextView
    private lateinit var subtitleText: TextView
    private lateinit var iconImageView: ImageView

    override fun bind(viewHolder: KotlinExtensionsViewHolder, position: Int) {
        titleText = viewHolder.findCachedView(R.id.titleTextView) as TextView
        subtitleText = viewHolder.findCachedView(R.id.subtitleTextView) as TextView
        iconImageView = viewHolder.findCachedView(R.id.iconImageView) as ImageView

        // Only the text views are tinted here. The icon is set from its resource with no tint
        // applied.
        ThemeColor.BlackColor.tintText(titleText)
        ThemeColor.GrayColor.tintText(subtitleText)

        FontStyle.Body2.applyTo(titleText)
        FontStyle.Paragraph.applyTo(subtitleText)

        // GONE only for a null subtitle. An empty string keeps the view visible but blank.
        subtitleText.visibility = if (data.subtitleText == null) View.GONE else View.VISIBLE

        titleText.text = data.titleText
        subtitleText.text = data.subtitleText
        iconImageView.setImageResource(data.icon)
    }

    /**
     * The exact-class check rejects null and subclasses, so only another SearchResultItem wrapping
     * an equal row counts as equal.
     */
    override fun equals(other: Any?) = if (this === other) {
        true
    } else if (other?.javaClass != SearchResultItem::class.java) {
        false
    } else if (other is SearchResultItem) {
        item == other.item
    } else {
        super.equals(other)
    }

    /**
     * Objects.hash on the single item gives 31 plus the item's hash, which matches equals.
     */
    override fun hashCode() = Objects.hash(item)

    override fun getId() = item.identifier().hashCode().toLong()

    override fun getLayout() = R.layout.location_detail_row_search_result
}
