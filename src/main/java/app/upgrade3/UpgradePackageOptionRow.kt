/*
 * Renders one purchasable package option as a selectable card. bind finds five views and derives
 * every color, the stroke width and the radio icon from the single isSelected flag, so the
 * selected and unselected looks switch together. The badge gets its text and is hidden with GONE
 * when badgeIsVisible is false, which frees the space it would take. Equality and hash use the
 * whole wrapped item, and the id comes from the hash of the item's identifier.
 */
package app.upgrade3

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.groupie.ViewHolderBase
import app.groupie.viewholder.DeprecatedGroupieItem
import app.groupie.viewholder.KotlinExtensionsViewHolder
import app.purchase.options.PackageOptionRow
import app.purchase.options.UpgradeRow
import app.screen.ScreenUtils
import app.text.spans.FontStyle
import app.ui.theme.ThemeColor
import com.calnolix.calnolix.R
import com.calnolix.calnolix.common.views.button.BaseButton
import com.google.android.material.card.MaterialCardView
import java.util.Objects

class UpgradePackageOptionRow(val item: UpgradeRow.OptionRow) : DeprecatedGroupieItem() {

    /**
     * Taken from item once at construction, and every bind reads this field.
     */
    val state: PackageOptionRow = item.state

    lateinit var titleTextView: TextView
    lateinit var subtitleTextView: TextView
    lateinit var checkmarkImageView: ImageView
    lateinit var cardView: MaterialCardView
    lateinit var badgeView: BaseButton


    override fun bind(viewHolder: ViewHolderBase, position: Int) {
        viewHolder as KotlinExtensionsViewHolder
        titleTextView = viewHolder.findCachedView(R.id.titleTextView) as TextView
        subtitleTextView = viewHolder.findCachedView(R.id.subtitleTextView) as TextView
        checkmarkImageView = viewHolder.findCachedView(R.id.checkmarkImageView) as ImageView
        cardView = viewHolder.findCachedView(R.id.cardView) as MaterialCardView
        badgeView = viewHolder.findCachedView(R.id.badgeView) as BaseButton

        // When selected, the title, subtitle, card stroke and checkmark all use PrimaryColor. When
        // not selected, the texts are black and the stroke and checkmark are extra light gray.
        val titleColor: ThemeColor = if (state.isSelected) ThemeColor.PrimaryColor else ThemeColor.BlackColor
        val subtitleColor: ThemeColor = if (state.isSelected) ThemeColor.PrimaryColor else ThemeColor.BlackColor
        val cardColor: ThemeColor = if (state.isSelected) ThemeColor.PrimaryColor else ThemeColor.ExtraLightGrayColor
        // Stroke width in dp, converted to pixels once
        val cardStrokeWidth: Float = if (state.isSelected) 2.5f else 1f
        // For example, at a screen density of 3 the selected width is 7.5 px and the unselected
        // width 3 px before dpToPx returns them as an Int.
        val cardStrokeWidthPx: Int = ScreenUtils.dpToPx(cardStrokeWidth)
        val imageColor: ThemeColor = if (state.isSelected) ThemeColor.PrimaryColor else ThemeColor.ExtraLightGrayColor

        FontStyle.Heading2.applyTo(titleTextView)
        FontStyle.Paragraph.applyTo(subtitleTextView)
        titleColor.tintText(titleTextView)
        subtitleColor.tintText(subtitleTextView)
        cardColor.applyCardStroke(cardView, width = cardStrokeWidthPx)
        imageColor.tintImage(checkmarkImageView)

        // The badge text is set even when the badge will be hidden. Visibility is decided last,
        // from badgeIsVisible.
        badgeView.text = state.badgeText
        titleTextView.text = state.titleText
        subtitleTextView.text = state.subtitleText

        // A filled radio icon marks the selected option and an empty one the others, so only the
        // state decides which icon shows.
        val checkmarkIcon: Int = if (state.isSelected) R.drawable.common_icon_radio_filled else R.drawable.common_icon_radio_empty
        checkmarkImageView.setImageResource(checkmarkIcon)

        badgeView.visibility = if (state.badgeIsVisible) View.VISIBLE else View.GONE
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return if (other?.javaClass != UpgradePackageOptionRow::class.java) false
        else if (other !is UpgradePackageOptionRow) super.equals(other)
        else item == other.item
    }

    override fun hashCode(): Int {
        return Objects.hash(item)
    }

    override fun getId(): Long {
        // The id follows the same rule as in the feature row, so option and feature rows whose
        // identifiers hash alike get equal ids.
        return item.getIdentifier().hashCode().toLong()
    }

    override fun getLayout(): Int {
        return R.layout.upgrade_row_package_option
    }
}
