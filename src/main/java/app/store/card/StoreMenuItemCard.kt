/*
 * Shows a shop menu item as a card with an image, price, title, add button and quantity counter,
 * and forwards its clicks to a MenuItemListener. On each bind the card stores its view references
 * in lateinit fields, loads the image through Glide, styles the texts, and then sets the add
 * button's and counter's visibility from the item's state. Each clickable view gets its own
 * CardClickListener that holds this card and an action code, and reads the model and item back
 * from this card when it is clicked. Equality and hash depend only on the wrapped item.
 */
package app.store.card

import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import app.groupie.viewholder.KotlinExtensionsViewHolder
import app.lifecycle2.LifecycleAdapter
import app.screen.ScreenUtils
import app.shop.ButtonCard
import app.shop.IconCard
import app.shop.ListItem
import app.shop.MenuItemCard
import app.text.spans.FontStyle
import app.transform.ImageBackgroundTransformation
import app.transform.ImageBackgroundTransformation.Transformation
import app.ui.theme.ThemeColor
import blogDetail.ImageLoadHelper
import com.bumptech.glide.Glide
import com.calnolix.calnolix.R
import com.calnolix.calnolix.common.views.button.BaseButton2
import com.calnolix.calnolix.modules.store.state.MenuItemCardCounter
import com.google.android.material.card.MaterialCardView
import app.mvp.ComponentModels
import java.util.Objects

class StoreMenuItemCard constructor(
    val item: ListItem.MenuItem2,
    val listener: MenuItemListener,
    val parentFragment: Fragment,
) : LifecycleAdapter() {

    /**
     * This value is read from item.state once, when the card is built, and bind uses it instead of
     * reading item.state again.
     */
    val model: MenuItemCard = item.state

    /**
     * These fields are assigned on every bind, and reading any of them before the first bind
     * throws UninitializedPropertyAccessException.
     */
    lateinit var imageView: ImageView
    lateinit var priceTextView: TextView
    lateinit var titleTextView: TextView
    lateinit var addButton: BaseButton2
    lateinit var counterGroup: Group
    lateinit var counterCardView: MaterialCardView
    lateinit var counterTitleTextView: TextView
    lateinit var incrementButton: ImageButton
    lateinit var decrementButton: ImageButton

    override fun getId(): Long {
        return item.stableId.hashCode().toLong()
    }

    override fun getLayout(): Int {
        return R.layout.store_card_menu_item
    }

    override fun bind(viewHolder: KotlinExtensionsViewHolder, position: Int) {
        super.bind(viewHolder, position)

        imageView = viewHolder.findCachedView(R.id.imageView) as ImageView
        priceTextView = viewHolder.findCachedView(R.id.priceTextView) as TextView
        titleTextView = viewHolder.findCachedView(R.id.titleTextView) as TextView
        addButton = viewHolder.findCachedView(R.id.addButton) as BaseButton2
        counterGroup = viewHolder.findCachedView(R.id.counterGroup) as Group
        counterCardView = viewHolder.findCachedView(R.id.counterCardView) as MaterialCardView
        counterTitleTextView = viewHolder.findCachedView(R.id.counterTitleTextView) as TextView
        incrementButton = viewHolder.findCachedView(R.id.incrementButton) as ImageButton
        decrementButton = viewHolder.findCachedView(R.id.decrementButton) as ImageButton

        // This corner radius dimension is also used as the Blur argument in the background
        // transformation.
        val radius = parentFragment.resources.getDimensionPixelSize(
            R.dimen.store_card_menu_item_image_corner_radius
        )
        val fit = Transformation.Fit
        // The first list holds only Fit, and the second holds Fit followed by Blur.
        // ImageBackgroundTransformation decides how each list is used.
        val transformation = ImageBackgroundTransformation(
            listOf(fit),
            listOf(fit, Transformation.Blur(radius))
        )
        ImageLoadHelper.loadImageWithPlaceholder(
            Glide.with(parentFragment)
                .load(model.image?.url)
                .transform(transformation),
            R.color.clear
        )
            .into(imageView)

        priceTextView.text = model.price
        titleTextView.text = model.title
        ThemeColor.BlackColor.tintText(priceTextView)
        ThemeColor.GrayColor.tintText(titleTextView)
        FontStyle.Heading3.applyTo(priceTextView)
        FontStyle.Paragraph.applyTo(titleTextView)

        addButton.style = BaseButton2.CardButtonStyle.OUTLINED_PRIMARY
        addButton.strokeWidth = ScreenUtils.dpToPx(1.0f)
        // If the model has no button, the title set here is null.
        addButton.text = model.button?.title
        // Action 0 makes a click report the model's button, if there is one, through onAddToCart.
        addButton.setOnClickListener(CardClickListener(this, 0))

        // Only an AddButtonCard sets the button's visibility and progress. Any other button type,
        // or null, leaves them as the reused view last had them.
        when (val button = model.button) {
            is ButtonCard.AddButtonCard -> {
                when (button.currentState) {
                    // LOADING shows progress and DISABLED shows the text again.
                    ComponentModels.ButtonModel.ButtonState.LOADING -> {
                        addButton.visibility = View.VISIBLE
                        addButton.showProgress()
                    }
                    ComponentModels.ButtonModel.ButtonState.DISABLED -> {
                        addButton.visibility = View.VISIBLE
                        addButton.showText()
                    }
                    ComponentModels.ButtonModel.ButtonState.HIDDEN -> {
                        // INVISIBLE, unlike GONE, keeps the button's space in the layout.
                        addButton.visibility = View.INVISIBLE
                        addButton.showText()
                    }
                    else -> {
                        // The normal state shows the button with its text.
                        addButton.visibility = View.VISIBLE
                        addButton.showText()
                    }
                }
            }
            else -> Unit
        }

        ThemeColor.ClearColor.tintCardBackground(counterCardView)
        ThemeColor.ExtraLightGrayColor.applyCardStroke(
            counterCardView,
            ScreenUtils.dpToPx(1.0f)
        )
        ThemeColor.PrimaryColor.tintImage(incrementButton)
        ThemeColor.PrimaryColor.tintImage(decrementButton)
        ThemeColor.PrimaryColor.tintText(counterTitleTextView)
        FontStyle.Heading3.applyTo(counterTitleTextView)
        counterTitleTextView.text = model.counter?.title
        incrementButton.setOnClickListener(CardClickListener(this, 1))
        decrementButton.setOnClickListener(CardClickListener(this, 2))
        // Action 3 falls into CardClickListener's else branch, which calls onImageClick with this
        // card's item.
        imageView.setOnClickListener(CardClickListener(this, 3))

        // A null counter, or any state other than STANDARD, hides the whole counter group while
        // keeping its space.
        when (model.counter?.currentState) {
            MenuItemCardCounter.MenuItemCardCounterState.STANDARD -> counterGroup.visibility = View.VISIBLE
            else -> counterGroup.visibility = View.INVISIBLE
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as StoreMenuItemCard
        return if (other != null) {
            item == other.item
        } else super.equals(other)

    }

    override fun hashCode(): Int {
        return Objects.hash(item)
    }

    /**
     * The implementer receives this card's events. The add and quantity callbacks get the clicked
     * model element together with the card's item.
     */
    interface MenuItemListener {
        fun onImageClick(item: ListItem.MenuItem2)
        fun onAddToCart(button: ButtonCard, item: ListItem.MenuItem2)
        fun onQuantityChange(icon: IconCard, item: ListItem.MenuItem2)
    }
}
