/*
 * Renders one selectable location row with a title, subtitle, icon and checkmark. bind fetches the
 * four views from the cached holder, picks a color per view from the row's selected flag, and then
 * applies fonts, texts and any present icons. getId uses only the row key, but equals and hashCode
 * compare the whole LocationItem, so a row whose state changes keeps its id yet counts as
 * different content.
 */
package locationselector2

import android.widget.ImageView
import android.widget.TextView
import com.calnolix.calnolix.R
import app.groupie.ViewHolderBase
import locationselector.ListRow
import locationselector.LocationRowData
import app.text.spans.FontStyle
import app.ui.theme.ThemeColor
import app.groupie.viewholder.DeprecatedGroupieItem
import app.groupie.viewholder.KotlinExtensionsViewHolder
import java.util.Objects

class LocationRow(val item: ListRow.LocationItem) : DeprecatedGroupieItem() {
    private lateinit var titleView: TextView
    private lateinit var subtitleView: TextView
    private lateinit var iconView: ImageView
    private lateinit var checkmarkView: ImageView
    private val content: LocationRowData = item.state

    override fun getId(): Long =
         item.getKey().hashCode().toLong()

    override fun getLayout(): Int {
        return R.layout.location_selector_row_location
    }

    override fun bind(viewHolder: ViewHolderBase, position: Int) {
        val holder = viewHolder as KotlinExtensionsViewHolder
        val titleTextView = holder.findCachedView(R.id.titleTextView) as TextView
        titleView = titleTextView
        val subtitleTextView = holder.findCachedView(R.id.subtitleTextView) as TextView
        subtitleView = subtitleTextView
        val iconImageView = holder.findCachedView(R.id.iconImageView) as ImageView
        iconView = iconImageView
        val checkmarkImageView = holder.findCachedView(R.id.checkmarkImageView) as ImageView
        checkmarkView = checkmarkImageView
        // When selected, all four views take PrimaryColor. When unselected, the title and icon are
        // black, the subtitle gray and the checkmark extra light gray, so an unselected row still
        // shows a faint checkmark whenever checkmarkIcon is set.
        val isSelected = content.selected
        val titleColor =
            if (isSelected) ThemeColor.PrimaryColor else ThemeColor.BlackColor
        val subtitleColor =
            if (isSelected) ThemeColor.PrimaryColor else ThemeColor.GrayColor
        val checkmarkColor =
            if (isSelected) ThemeColor.PrimaryColor else ThemeColor.ExtraLightGrayColor
        val iconColor =
            if (isSelected) ThemeColor.PrimaryColor else ThemeColor.BlackColor
        titleColor.tintText(titleView)
        subtitleColor.tintText(subtitleView)
        checkmarkColor.tintImage(checkmarkView)
        iconColor.tintImage(iconView)
        FontStyle.RowTitle.applyTo(titleView)
        FontStyle.RowSubtitle.applyTo(subtitleView)
        titleView.setText(content.titleText)
        subtitleView.setText(content.subtitleText)
        // A null icon skips setImageResource, so a recycled view keeps its previous image. The
        // same holds for the icon below.
        val checkmarkIcon = content.checkmarkIcon
        if (checkmarkIcon != null) {
            checkmarkView.setImageResource(checkmarkIcon.toInt())
        }
        val icon = content.icon
        if (icon != null) {
            iconView.setImageResource(icon.toInt())
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // This needs an exact class match, so subclasses never compare equal, and a null other
        // gives false.
        if (other?.javaClass != LocationRow::class.java) {
            return false
        }
        return if (other is LocationRow) {
            // This compares the whole item, state included, whereas getId hashes only the key.
            item == other.item
        } else {
            super.equals(other)
        }
    }

    override fun hashCode(): Int {
        // This hashes the same single field equals compares, which keeps hashCode consistent with
        // equals.
        return Objects.hash(item)
    }
}
