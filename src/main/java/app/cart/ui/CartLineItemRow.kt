/*
 * Renders one cart line item as a list row. bind takes the row's views from the view holder and
 * loads the product image through Glide with a fit-and-blur background transform. It then applies
 * theme colors and font styles and fills the quantity, title and price text from the item's state.
 * Equality and hashCode rest only on lineItem, and getId derives an id from the product id, so the
 * list can match rows across updates.
 */
package app.cart.ui

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import app.cart.ui2.CartListItem
import app.cart.ui2.LineItemRow
import app.groupie.viewholder.DeprecatedGroupieItem
import app.groupie.viewholder.KotlinExtensionsViewHolder
import app.screen.ScreenUtils
import app.text.spans.FontStyle
import app.transform.ImageBackgroundTransformation
import app.ui.theme.ThemeColor
import blogDetail.ImageLoadHelper
import com.bumptech.glide.Glide
import com.calnolix.calnolix.R
import com.calnolix.calnolix.common.views.button.BaseButton
import kotlinx.android.synthetic.main.cart_row_line_item.*
import java.util.Objects

class CartLineItemRow(
    val lineItem: CartListItem.LINE_ITEM,
    private var context: Context
) : DeprecatedGroupieItem() {
    /**
     * Captured once at construction; bind reads this reference, not lineItem.state.
     */
    private val details: LineItemRow = lineItem.state

    /**
     * Reassigned from the holder on each bind; reading these before the first bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var titleTextView: TextView
    lateinit var priceTextView: TextView
    lateinit var imageView: ImageView
    lateinit var quantityButton: BaseButton

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class check keeps a subclass unequal even when it holds the same lineItem.
        if (javaClass != other?.javaClass) return false
        return when (other) {
            is CartLineItemRow -> this.lineItem == other.lineItem
            else -> super.equals(other)
        }
    }

    override fun hashCode(): Int {
        return Objects.hash(lineItem)
    }

    override fun bind(viewHolder: KotlinExtensionsViewHolder, position: Int) {
        titleTextView = viewHolder.titleTextView
        priceTextView = viewHolder.priceTextView
        imageView = viewHolder.imageView
        quantityButton = viewHolder.quantityButton

        val cornerRadius =
            context.resources.getDimensionPixelSize(R.dimen.store_card_menu_item_image_corner_radius)
        // Transparent images are only fitted, while opaque ones are also blurred, with the
        // corner-radius dimension passed to Blur.
        val backgroundTransform = ImageBackgroundTransformation(
            transparentTransformations = listOf(
                ImageBackgroundTransformation.Transformation.Fit
            ),
            nontransparentTransformations = listOf(
                ImageBackgroundTransformation.Transformation.Fit,
                ImageBackgroundTransformation.Transformation.Blur(cornerRadius)
            )
        )
        // The placeholder is a clear color, so the image slot stays empty until loading finishes.
        ImageLoadHelper
            .loadImageWithPlaceholder(
                request = Glide.with(context)
                    .load(details.image.url)
                    .transform(backgroundTransform),
                placeholder = R.color.clear
            )
            .into(imageView)

        ThemeColor.PrimaryColor.tintText(quantityButton)
        ThemeColor.ExtraLightGrayColor.applyButtonStroke(
            quantityButton,
            ScreenUtils.dpToPx(1.5f)
        )
        FontStyle.Heading4.applyTo(quantityButton)

        ThemeColor.BlackColor.tintText(titleTextView)
        FontStyle.Body2.applyTo(titleTextView)

        ThemeColor.LightGrayColor.tintText(priceTextView)
        FontStyle.Paragraph.applyTo(priceTextView)

        quantityButton.text = details.quantityText
        titleTextView.text = details.titleText
        priceTextView.text = details.priceText
    }

    override fun getLayout(): Int {
        return R.layout.cart_row_line_item
    }

    /**
     * When productId is null the id falls back to the class name's hash, so every row without a
     * product id gets the same id.
     */
    override fun getId(): Long {
        return (lineItem.lineItem.productId ?: CartListItem.LINE_ITEM::class.java.name)
            .hashCode().toLong()
    }
}
