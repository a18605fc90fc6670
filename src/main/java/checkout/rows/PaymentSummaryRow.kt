/*
 * Renders a two-column summary line in the checkout_row_payment_summary layout. bind picks one
 * color and one font from the event's subtype and applies both to the left and right texts, whose
 * strings come from state. The row class has the same simple name as its state type, so state is
 * written with its full package.
 */
package checkout.rows

import android.widget.TextView
import app.checkout2.CheckoutEvent2
import app.groupie.ViewHolderBase
import app.groupie.viewholder.DeprecatedGroupieItem
import app.groupie.viewholder.KotlinExtensionsViewHolder
import app.text.spans.FontStyle
import app.ui.theme.ThemeColor
import com.calnolix.calnolix.R
import java.util.Objects

class PaymentSummaryRow(
    val item: CheckoutEvent2,
    val state: app.checkout2.PaymentSummaryRow,
) : DeprecatedGroupieItem() {

    override fun bind(viewHolder: ViewHolderBase, position: Int) {
        viewHolder as KotlinExtensionsViewHolder

        titleTextViewLeft = viewHolder.findCachedView(R.id.titleTextViewLeft) as TextView
        titleTextViewRight = viewHolder.findCachedView(R.id.titleTextViewRight) as TextView

        // PromoCodeChanged gets the primary color, TotalChanged black and every other event gray;
        // for example, a TotalChanged row shows both texts black in Heading3, and a
        // PromoCodeChanged row shows them in the primary color in Paragraph.
        val titleColor = when (item) {
            is CheckoutEvent2.PromoCodeChanged -> ThemeColor.PrimaryColor
            is CheckoutEvent2.TotalChanged -> ThemeColor.BlackColor
            else -> ThemeColor.GrayColor
        }
        val fontStyle = if (item is CheckoutEvent2.TotalChanged) FontStyle.Heading3 else FontStyle.Paragraph

        titleColor.tintText(titleTextViewLeft)
        titleColor.tintText(titleTextViewRight)

        fontStyle.applyTo(titleTextViewLeft)
        fontStyle.applyTo(titleTextViewRight)

        titleTextViewLeft.text = state.titleTextLeft
        titleTextViewRight.text = state.titleTextRight
    }

    override fun getLayout() = R.layout.checkout_row_payment_summary

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        return if (other is PaymentSummaryRow) {
            item == other.item
        } else {
            super.equals(other)
        }
    }

    override fun hashCode(): Int {
        return Objects.hash(item)
    }

    /**
     * Ids come from the event name's hash, so events with the same name give the same id.
     */
    override fun getId() = item.eventName.hashCode().toLong()

    /**
     * Assigned during bind and unset until the first bind, when reading them throws
     * UninitializedPropertyAccessException.
     */
    lateinit var titleTextViewLeft: TextView
    lateinit var titleTextViewRight: TextView
}
