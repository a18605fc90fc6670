/*
 * A Groupie list row that shows one location entry as a title, a leading icon and a trailing
 * disclosure arrow. Each bind looks up the cached views, fills them from the row state, and then
 * applies theme tints and a font. equals and hashCode look only at the wrapped item, and getId
 * derives a Long from the item's id, so rows wrapping equal items are treated as the same row.
 */
package store.selector

import com.calnolix.calnolix.R
import java.util.Objects
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

class LocationRowItem(
    val item: app.options.ListItem.LocationItem
) : Item() {
    /**
     * Read once at construction, so a changed state needs a new LocationRowItem.
     */
    val model: app.options.LocationRow = item.state

    /**
     * Assigned on each bind, so reading these before the first bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var iconImageView: android.widget.ImageView
    lateinit var disclosureImageView: android.widget.ImageView
    lateinit var titleTextView: android.widget.TextView

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        viewHolder.findCachedView(R.id.rootLayout) as androidx.constraintlayout.widget.ConstraintLayout
        iconImageView = viewHolder.findCachedView(R.id.iconImageView) as android.widget.ImageView
        titleTextView = viewHolder.findCachedView(R.id.titleTextView) as android.widget.TextView
        disclosureImageView = viewHolder.findCachedView(R.id.disclosureImageView) as android.widget.ImageView

        titleTextView.text = model.titleText
        // When the state gives no icon, the common marker drawable is shown.
        iconImageView.setImageResource(model.icon ?: R.drawable.common_icon_marker)
        disclosureImageView.setImageResource(R.drawable.common_arrow_disclosure)

        // Styling is reapplied on every bind because the holder may have been recycled from
        // another row.
        app.ui.theme.ThemeColor.BlackColor.tintText(titleTextView)
        app.text.spans.FontStyle.Body2.applyTo(titleTextView)
        app.ui.theme.ThemeColor.BlackColor.tintImage(iconImageView)
        app.ui.theme.ThemeColor.LightGrayColor.tintImage(disclosureImageView)
    }

    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else if (other?.javaClass != LocationRowItem::class.java) {
            false
        } else if (other is LocationRowItem) {
            item == other.item
        } else {
            super.equals(other)
        }
    }

    override fun hashCode(): Int {
        return Objects.hash(*arrayOf(item))
    }

    /**
     * The id is the Int hash of item.id widened to Long, so two ids with equal hashes give the
     * same row id.
     */
    override fun getId() = item.id.hashCode().toLong()

    override fun getLayout() = R.layout.store_selector_row_location
}
