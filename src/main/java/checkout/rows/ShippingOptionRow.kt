/*
 * Draws one shipping option with data binding in the checkout_shipping_option_row layout, as a
 * radio-style row whose selection comes from option.isSelected. A selected option turns its
 * subtitleText view and check mark primary and shows the filled radio drawable. An unselected one
 * uses black, extra light gray and the empty drawable. Equality, hash and id come from item.
 */
package checkout.rows

import android.content.res.Resources
import android.util.TypedValue
import androidx.databinding.ViewDataBinding
import app.checkout2.CheckoutEvent2
import app.databinding.CheckmarkRowBinding
import app.groupie.binding.DataBindingItem
import app.text.spans.FontStyle
import app.ui.theme.ThemeColor
import com.calnolix.calnolix.R
import java.util.Objects

class ShippingOptionRow(
    val item: CheckoutEvent2.ShippingOptionSelected,
) : DataBindingItem<CheckmarkRowBinding>() {

    override fun bind(viewBinding: CheckmarkRowBinding, position: Int) {
        binding = viewBinding as CheckmarkRowBinding
        val rootLayout = binding.rootLayout
        val typedValue = TypedValue()
        val theme: Resources.Theme = rootLayout.context.theme
        // Resolving with resolveRefs true yields the final drawable resource id of the theme's
        // selectableItemBackground, which gives the row its pressed feedback.
        theme.resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true)
        rootLayout.setBackgroundResource(typedValue.resourceId)

        val selected = option.isSelected

        val titleColor = if (selected) ThemeColor.PrimaryColor else ThemeColor.BlackColor
        val subtitleColor = ThemeColor.GrayColor
        val iconColor = if (selected) ThemeColor.PrimaryColor else ThemeColor.ExtraLightGrayColor

        // The subtitleText view carries the option's titleText, the title color and Body2, while
        // the titleText view carries the option's subtitleText in gray Paragraph.
        titleColor.tintText(binding.subtitleText)
        subtitleColor.tintText(binding.titleText)
        iconColor.tintImage(binding.checkmarkImage)

        FontStyle.Body2.applyTo(binding.subtitleText)
        FontStyle.Paragraph.applyTo(binding.titleText)

        binding.subtitleText.text = option.titleText
        binding.titleText.text = option.subtitleText

        binding.checkmarkImage.setImageResource(
            if (option.isSelected) R.drawable.common_icon_radio_filled else R.drawable.common_icon_radio_empty,
        )
    }

    override fun getLayout() = R.layout.checkout_shipping_option_row

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        return if (other is ShippingOptionRow) {
            item == other.item
        } else {
            super.equals(other)
        }
    }

    override fun hashCode(): Int {
        return Objects.hash(item)
    }

    override fun getId() = item.eventName.hashCode().toLong()

    /**
     * Read from item.state once, when the row is constructed.
     */
    val option = item.state
    lateinit var binding: CheckmarkRowBinding
}
