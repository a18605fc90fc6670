package orderdetail2

import android.widget.TextView
import com.calnolix.calnolix.R
import com.calnolix.calnolix.common.views.button.BaseButton
import app.text.spans.FontStyle
import app.lifecycle2.LifecycleAdapter
import app.checkout.summary.SummaryRowState
import app.screen.ScreenUtils
import app.ui.theme.ThemeColor
import app.groupie.viewholder.KotlinExtensionsViewHolder
import java.util.Objects

/**
 * Quantity Detail Row Model
 */
class QuantityRowModel(
    private val item: SummaryRowState.LINE_ITEM
) : LifecycleAdapter() {

    /**
     * equals and hash code functions ensure correct
     * UI updates and diffing
     */
    override fun equals(other: Any?): Boolean =
        when {
            this === other -> true
            other?.javaClass != javaClass -> false
            // Equality and hashCode use item only, so diffing treats rows with equal items as
            // unchanged.
            other is QuantityRowModel -> item == other.item
            else -> super.equals(other)
        }

    override fun hashCode(): Int {
        return Objects.hash(item)
    }

    /**
     * Read once when the model is built; bind always shows this value rather than rereading
     * item.state.
     */
    private val info = item.state

    /***
     * Returns the unique ID of this item
     * to ensure each item is rendered correctly
     */
    override fun getId(): Long {
        // Id is the 32-bit hash of item.id widened to Long; different ids can collide.
        return item.getRowKey().hashCode().toLong()
    }

    /**
     * Set on each bind; accessing them before the first bind throws.
     */
    lateinit var quantityButton: BaseButton
    lateinit var titleTextView: TextView
    lateinit var priceTextView: TextView

    /**
     * Initializes the UI and populates fields for
     * each item in list
     */
    override fun bind(viewHolder: KotlinExtensionsViewHolder, position: Int) {

        super.bind(viewHolder, position)

        // Views
        quantityButton = viewHolder.findCachedView(R.id.quantityButton) as BaseButton
        titleTextView = viewHolder.findCachedView(R.id.titleTextView) as TextView
        priceTextView = viewHolder.findCachedView(R.id.priceTextView) as TextView

        // Set Colors
        ThemeColor.PrimaryColor.tintText(quantityButton)
        // Stroke width is given as 1.5 dp and converted to pixels for the current screen.
        ThemeColor.ExtraLightGrayColor.applyButtonStroke(quantityButton, ScreenUtils.dpToPx(1.5F))
        ThemeColor.BlackColor.tintText(titleTextView)
        ThemeColor.LightGrayColor.tintText(priceTextView)

        // Set Fonts
        FontStyle.Heading4.applyTo(quantityButton)
        FontStyle.Body2.applyTo(titleTextView)
        FontStyle.Paragraph.applyTo(priceTextView)

        // Set Text
        quantityButton.text = info.quantityText
        titleTextView.text = info.titleText
        priceTextView.text = info.priceText
    }

    /**
     * Returns the layout resource of this row
     */
    override fun getLayout(): Int {
        return R.layout.order_detail_row_line_item
    }
}
