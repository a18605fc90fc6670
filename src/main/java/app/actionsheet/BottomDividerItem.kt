/*
 * Binds an option row's view model into the shared action-sheet layout, then picks the trailing
 * icon. Equality and hashing cover both the sheet item and the view model, so a list diff treats
 * two rows as the same content only when both match.
 */
package app.actionsheet

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.mvp.ComponentModels
import app.text.spans.FontStyle
import app.ui.theme.ThemeColor
import com.calnolix.calnolix.R
import app.groupie.viewholder.KotlinExtensionsViewHolder
import java.util.Objects

/**
 * An action sheet option row: title, optional subtitle and a check mark when selected; a divider
 * is drawn below it (see ActionSheetDividerDecoration).
 */
open class BottomDividerItem(item: ComponentModels.SheetItem, val viewModel: ComponentModels.ActionSheetOptionRow) : ActionSheetItem(item) {

    override fun getLayout() = R.layout.base_action_sheet_row

    override fun bind(holder: KotlinExtensionsViewHolder, position: Int) {
        val title = holder.findCachedView(R.id.titleTextView) as TextView
        val subtitle = holder.findCachedView(R.id.subtitleTextView) as TextView
        val icon = holder.findCachedView(R.id.iconImageView) as ImageView
        // Style and tint are set on every bind, so a reused holder keeps no look from another row.
        FontStyle.RowTitle.applyTo(title)
        FontStyle.RowSubtitle.applyTo(subtitle)
        ThemeColor.BlackColor.tintText(title)
        ThemeColor.GrayColor.tintText(subtitle)
        title.text = viewModel.title
        subtitle.text = viewModel.subtitle
        // Hidden for both null and empty text, so an empty subtitle takes no space.
        subtitle.visibility = if (viewModel.subtitle.isNullOrEmpty()) View.GONE else View.VISIBLE
        // Selection wins over the view model's own icon: a selected row shows the filled radio
        // whatever icon it carries.
        val iconRes = if (viewModel.isSelected) R.drawable.common_icon_radio_filled else viewModel.icon
        if (iconRes == null) {
            icon.visibility = View.GONE
        } else {
            icon.visibility = View.VISIBLE
            icon.setImageResource(iconRes)
            (viewModel.iconColor ?: ThemeColor.PrimaryColor).tintImage(icon)
        }
    }

    /**
     * The exact class must match, so an instance of a subclass never equals a BottomDividerItem,
     * even with equal fields.
     */
    override fun equals(other: Any?): Boolean =
        this === other || (other?.javaClass == javaClass && other is BottomDividerItem && item == other.item && viewModel == other.viewModel)

    /**
     * Hashes the same two fields that equals compares, so equal rows always hash alike.
     */
    override fun hashCode(): Int = Objects.hash(item, viewModel)
}
