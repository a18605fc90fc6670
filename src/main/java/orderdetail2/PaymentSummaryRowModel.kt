package orderdetail2

import android.widget.TextView
import com.calnolix.calnolix.R
import app.text.spans.FontStyle
import app.lifecycle2.LifecycleAdapter
import app.checkout.summary.PaymentSummaryRow
import app.checkout.summary.SummaryRowState
import app.ui.theme.ThemeColor
import app.groupie.viewholder.KotlinExtensionsViewHolder
import java.util.Objects

/**
 * Payment Summary Row Model
 */
class PaymentSummaryRowModel(
    private val item: SummaryRowState,
    private val state: PaymentSummaryRow
) : LifecycleAdapter() {

    /**
     * equals and hash code functions ensure correct
     * UI updates and diffing
     */
    override fun equals(other: Any?): Boolean =
        when {
            this === other -> true
            other?.javaClass != javaClass -> false
            // Only item is compared; state is left out of equals and hashCode.
            other is PaymentSummaryRowModel -> item == other.item
            else -> super.equals(other)
        }

    override fun hashCode(): Int {
        return Objects.hash(item)
    }

    /***
     * Returns the unique ID of this item
     * to ensure each item is rendered correctly
     */
    override fun getId(): Long {
        // Id comes from the 32-bit hash of item.id, so distinct ids may collide.
        return item.getRowKey().hashCode().toLong()
    }

    /**
     * Both are assigned in bind and must not be read before it.
     */
    lateinit var titleTextViewLeft: TextView
    lateinit var titleTextViewRight: TextView

    /**
     * Initializes the UI and populates fields for
     * each item in list
     */
    override fun bind(viewHolder: KotlinExtensionsViewHolder, position: Int) {

        super.bind(viewHolder, position)

        // Views
        titleTextViewLeft = viewHolder.findCachedView(R.id.titleTextViewLeft) as TextView
        // Promo code rows are primary, the total row black, every other row gray; both sides share
        // one color.
        titleTextViewRight = viewHolder.findCachedView(R.id.titleTextViewRight) as TextView

        // Define
        val color =
            when {
                (item is SummaryRowState.PROMO_CODE) -> ThemeColor.PrimaryColor
                (item is SummaryRowState.TOTAL) -> ThemeColor.BlackColor
                else -> ThemeColor.GrayColor
            }
        // Only the total row uses Heading3; all other rows, promo codes included, use Paragraph.
        val font =
            when {
                (item is SummaryRowState.TOTAL) -> FontStyle.Heading3
                else -> FontStyle.Paragraph
            }

        // Set Colors
        color.tintText(titleTextViewLeft)
        color.tintText(titleTextViewRight)

        // Set Fonts
        font.applyTo(titleTextViewLeft)
        font.applyTo(titleTextViewRight)

        // Set Text
        titleTextViewLeft.text = state.titleTextLeft
        titleTextViewRight.text = state.titleTextRight
    }

    /**
     * Returns the layout resource of this row
     */
    override fun getLayout(): Int {
        return R.layout.order_detail_payment_summary_row
    }
}
