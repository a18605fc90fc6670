/*
 * Binds one product card in a store detail grid: bind sizes the card from the RecyclerView width,
 * loads the image, fills and styles the price, title and subtitle, and sets up the add button and
 * quantity counter from the item's view model. Each button gets a MenuClickListener holding this
 * item, which on click reads the same content and calls MenuItemListener, so clicks report the
 * state held in content rather than anything read from the views. The view fields are reassigned
 * on every bind and can only be used after the first bind.
 */
package storedetail

import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.calnolix.calnolix.R
import com.calnolix.calnolix.common.views.button.BaseButton2
import com.calnolix.calnolix.modules.storeDetail.ItemQuantityControls
import com.google.android.material.card.MaterialCardView
import blogDetail.ImageLoadHelper
import app.lifecycle2.LifecycleAdapter
import app.mvp.ComponentModels.ButtonModel.ButtonState
import resourceutils.ResourceUtils
import app.screen.ScreenUtils
import app.state.ErrorState
import app.state.IntState
import app.state.ProductState
import app.ui.theme.ThemeColor
import app.transform.ImageBackgroundTransformation
import app.text.spans.FontStyle
import app.groupie.viewholder.KotlinExtensionsViewHolder

class StoreMenuItem(val item: ProductState.Loaded,
                    val listener: MenuItemListener,
                    val recyclerView: RecyclerView) : LifecycleAdapter() {
    val content = item.viewModel
    /**
     * Derives the id from the model id's hash; every item whose model id is null hashes the same
     * class name, so all such items share one id.
     */
    override fun getId(): Long {
        return (item.model.id ?: ProductState.Loaded::class.java.name).hashCode().toLong()
    }

    override fun bind(viewHolder: KotlinExtensionsViewHolder, position: Int) {
        super.bind(viewHolder, position)
        rootLayout = viewHolder.findCachedView(R.id.rootLayout) as ConstraintLayout
        imageView = viewHolder.findCachedView(R.id.imageView) as ImageView
        priceTextView = viewHolder.findCachedView(R.id.priceTextView) as TextView
        titleTextView = viewHolder.findCachedView(R.id.titleTextView) as TextView
        subtitleTextView = viewHolder.findCachedView(R.id.subtitleTextView) as TextView
        addButton = viewHolder.findCachedView(R.id.addButton) as BaseButton2
        counterGroup = viewHolder.findCachedView(R.id.counterGroup) as Group
        counterCardView =
            viewHolder.findCachedView(R.id.counterCardView) as MaterialCardView
        counterTitleTextView =
            viewHolder.findCachedView(R.id.counterTitleTextView) as TextView
        incrementButton =
            viewHolder.findCachedView(R.id.incrementButton) as ImageButton
        decrementButton =
            viewHolder.findCachedView(R.id.decrementButton) as ImageButton

        val padding = recyclerView.resources.getDimension(R.dimen.store_detail_item_padding).toInt()
        val itemsPerRow = ResourceUtils.getFloat(recyclerView.resources, R.dimen.store_detail_items_per_row).toInt()
        // Splits the list width into itemsPerRow columns after taking off itemsPerRow + 2
        // paddings; for example, width 1080, padding 16 and two per row give (1080 - 64) / 2 =
        // 508. itemsPerRow must be at least 1.
        val width = (recyclerView.width - (itemsPerRow + 2) * padding) / itemsPerRow
        // The card height is its width plus the button height and the maximum text height, summed
        // as floats and truncated once at the end.
        val height = (width + recyclerView.resources.getDimension(R.dimen.store_detail_card_menu_item_button_height) + recyclerView.resources.getDimension(R.dimen.store_detail_card_menu_item_max_text_height)).toInt()

        val layoutParams = rootLayout.layoutParams
        layoutParams.width = width
        layoutParams.height = height
        // Assigning the params back makes the view request a new layout at the new size.
        rootLayout.layoutParams = layoutParams

        val radius =
            recyclerView.resources.getDimensionPixelSize(R.dimen.store_detail_card_menu_item_image_corner_radius)

        // The corner radius dimension is also used as the blur radius in the second list.
        val glideTransformation = ImageBackgroundTransformation(
            listOf(ImageBackgroundTransformation.Transformation.Fit),
            listOf(
                ImageBackgroundTransformation.Transformation.Fit,
                ImageBackgroundTransformation.Transformation.Blur(radius)
            )
        )

        var request = Glide.with(recyclerView)
            .load(content.image?.url)

        // The helper returns a request, so the result is kept and then loaded into the image view.
        request = ImageLoadHelper.loadImageWithPlaceholder(request.transform(glideTransformation)
            , R.color.clear)

        request.into(imageView)

        priceTextView.text = content.price
        titleTextView.text = content.title
        subtitleTextView.text = content.subtitle


        ThemeColor.PrimaryColor.tintText(priceTextView)
        ThemeColor.BlackColor.tintText(titleTextView)
        ThemeColor.GrayColor.tintText(subtitleTextView)

        FontStyle.Heading2.applyTo(priceTextView)
        FontStyle.Body2.applyTo(titleTextView)
        FontStyle.Paragraph.applyTo(subtitleTextView)

        addButton.style = BaseButton2.CardButtonStyle.OUTLINED_PRIMARY
        addButton.setStrokeWidth(ScreenUtils.dpToPx(1.0f))
        addButton.text = content.state?.label
        // Code 2 falls to MenuClickListener's else branch, which calls onAddToCart with
        // content.state.
        addButton.setOnClickListener(
            MenuClickListener(
                this,
                2
            )
        )

        // Only ErrorState.CurrentErrorState changes the add button here. For any other state, the button's
        // visibility is left as it already was.
        when (val state = content.state) {
            is ErrorState.CurrentErrorState -> {
                when (state.currentState) {
                    ButtonState.DISABLED -> {
                        addButton.visibility = View.VISIBLE
                        addButton.showText()
                    }
                    ButtonState.HIDDEN -> {
                        // INVISIBLE keeps the button's space in the layout, unlike GONE.
                        addButton.visibility = View.INVISIBLE
                        addButton.showText()
                    }
                    ButtonState.LOADING -> {
                        addButton.visibility = View.VISIBLE
                        // Loading shows a progress indicator in place of the label.
                        addButton.showProgress()
                    }
                    else -> {
                        // The normal state shows the button with its text.
                        addButton.visibility = View.VISIBLE
                        addButton.showText()
                    }
                }
            }
            else -> {}
        }


        ThemeColor.ClearColor.tintCardBackground(counterCardView)
        ThemeColor.ExtraLightGrayColor.applyCardStroke(counterCardView, ScreenUtils.dpToPx(1.0f))

        ThemeColor.PrimaryColor.tintImage(incrementButton)
        ThemeColor.PrimaryColor.tintImage(decrementButton)

        ThemeColor.PrimaryColor.tintText(counterTitleTextView)

        FontStyle.Heading3.applyTo(counterTitleTextView)
        counterTitleTextView.text = content.storeDetail?.label

        // Code 0 sends storeDetail.incrementButton through onQuantityChanged; nothing is sent when
        // storeDetail is null.
        incrementButton.setOnClickListener(
            MenuClickListener(
                this,
                0
            )
        )

        // Code 1 does the same with decrementButton.
        decrementButton.setOnClickListener(
            MenuClickListener(
                this,
                1
            )
        )

        // Only STANDARD shows the counter; HIDDEN, any other value or a null storeDetail hides it
        // but keeps its space. This is set independently of the add button, so both can be visible
        // at once.
        when (content.storeDetail?.currentState) {
            ItemQuantityControls.ButtonVisibility.STANDARD -> counterGroup.visibility = View.VISIBLE
            ItemQuantityControls.ButtonVisibility.HIDDEN -> counterGroup.visibility = View.INVISIBLE
            else -> counterGroup.visibility = View.INVISIBLE
        }
    }

    /**
     * Set in bind and reassigned on each call; reading any of these before the first bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var rootLayout: ConstraintLayout

    lateinit var imageView: ImageView

    lateinit var priceTextView: TextView

    lateinit var titleTextView: TextView

    lateinit var subtitleTextView: TextView

    lateinit var addButton: BaseButton2

    lateinit var counterGroup: Group

    lateinit var counterCardView: MaterialCardView

    lateinit var counterTitleTextView: TextView

    lateinit var incrementButton: ImageButton

    lateinit var decrementButton: ImageButton

    /**
     * Layout inflated for each card; bind expects it to contain every view id it looks up, since
     * each result is cast without a null check.
     */
    override fun getLayout(): Int {
        return R.layout.store_detail_card_menu_item
    }


    /**
     * Receives the clicks relayed by MenuClickListener, together with the item the clicked card
     * was built from.
     */
    interface MenuItemListener {
        fun onQuantityChanged(quantity: IntState, item: ProductState.Loaded)
        fun onAddToCart(errorState: ErrorState, item: ProductState.Loaded)
    }
}
