/*
 * Shows a selectable size or option as a radio icon followed by size and price text. The icon, its
 * tint and the text colours all follow the view model's selection state.
 */
package menudetail

import android.widget.ImageView
import android.widget.TextView
import app.mealdetail.rows.RowItem
import app.text.spans.FontStyle
import app.ui.theme.ThemeColor
import spans.applyColorSpan
import spans.concatOrNull
import com.calnolix.calnolix.R
import com.calnolix.calnolix.R.id as ViewIds
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

class SizeOptionItem(
    val item: RowItem
) : Item() {
    private lateinit var textView: TextView
    private lateinit var iconImageView: ImageView

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        textView = viewHolder.containerView.findViewById(ViewIds.textView)
        iconImageView = viewHolder.containerView.findViewById(R.id.iconImageView)

        // The font is set before the type check, so it is applied even to a row type that makes
        // bind return without touching the icon or text.
        FontStyle.Body2.applyTo(textView)

        // Size and option rows share the same selectable content; other rows are not shown here
        val content = when(item) {
            is RowItem.SizeOptionItem -> item.viewModel
            is RowItem.OptionItem -> item.viewModel
            else -> return
        }

        // Selected rows get the filled icon and both text parts in the primary colour; unselected
        // rows get the empty icon in light gray, black size and gray price.
        if (content.isSelected) {
            ThemeColor.PrimaryColor.tintImage(iconImageView)
            iconImageView.setImageResource(R.drawable.common_icon_radio_filled)

            // The size text and a space are joined first, then the price; a null sizeText or
            // priceText skips its colour span.
            val sizeAndPriceText = concatOrNull(
                concatOrNull(
                    content.sizeText?.applyColorSpan(ThemeColor.PrimaryColor, textView.context),
                    " "
                ),
                content.priceText?.applyColorSpan(ThemeColor.PrimaryColor, textView.context)
            )

            textView.text = sizeAndPriceText
        } else {
            ThemeColor.LightGrayColor.tintImage(iconImageView)
            iconImageView.setImageResource(R.drawable.common_icon_radio_empty)

            val sizeAndPriceText = concatOrNull(
                concatOrNull(
                    content.sizeText?.applyColorSpan(ThemeColor.BlackColor, textView.context),
                    " "
                ),
                content.priceText?.applyColorSpan(ThemeColor.GrayColor, textView.context)
            )

            textView.text = sizeAndPriceText
        }
    }

    override fun getLayout(): Int {
        return R.layout.menu_item_detail_row_size_option
    }

    override fun getId(): Long {
        return item.getItemKey().hashCode().toLong()
    }
}
