/*
 * Fills the row layout from the row model. The holder's view cache supplies the title, subtitle
 * and icon views, which are styled, tinted and filled from state. Two rows are equal when their
 * class, item and state match.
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
 * An action sheet row with an icon, a title and an optional subtitle; a divider is drawn below
 * it (see ActionSheetDividerDecoration).
 */
open class ExpandableItem(item: ComponentModels.SheetItem, val state: ComponentModels.ActionSheetRow) : ActionSheetItem(item) {

    override fun getLayout() = R.layout.base_action_sheet_row

    override fun bind(holder: KotlinExtensionsViewHolder, position: Int) {
        val title = holder.findCachedView(R.id.titleTextView) as TextView
        val subtitle = holder.findCachedView(R.id.subtitleTextView) as TextView
        val icon = holder.findCachedView(R.id.iconImageView) as ImageView
        FontStyle.RowTitle.applyTo(title)
        FontStyle.RowSubtitle.applyTo(subtitle)
        ThemeColor.BlackColor.tintText(title)
        ThemeColor.GrayColor.tintText(subtitle)
        title.text = state.title
        subtitle.text = state.subtitle
        // An empty or null subtitle is set to GONE, so the row takes no space for it instead of
        // showing a blank line.
        subtitle.visibility = if (state.subtitle.isNullOrEmpty()) View.GONE else View.VISIBLE
        val iconRes = state.icon
        // A null icon resource hides the image view. Otherwise the image is shown, set and tinted
        // with state.iconColor, or with the primary color when that is null.
        if (iconRes == null) {
            icon.visibility = View.GONE
        } else {
            icon.visibility = View.VISIBLE
            icon.setImageResource(iconRes)
            (state.iconColor ?: ThemeColor.PrimaryColor).tintImage(icon)
        }
    }

    /**
     * The javaClass check keeps a subclass row from equalling a plain ExpandableItem with the same
     * data. hashCode uses the same two fields, so equal rows hash alike.
     */
    override fun equals(other: Any?): Boolean =
        this === other || (other?.javaClass == javaClass && other is ExpandableItem && item == other.item && state == other.state)

    override fun hashCode(): Int = Objects.hash(item, state)
}
