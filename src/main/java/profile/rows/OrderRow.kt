/*
 * Shows one order as a list row through a generated binding. On bind it loads the order image with
 * Glide, styles and fills the title, subtitle and date, and sets up a store button that reports
 * taps to the listener. The state is read once into data when the row is built. Equality, hash and
 * id follow the wrapped item, in the same way as the other rows in this package.
 */
package profile.rows

import android.view.View
import app.dashboard.ScreenState
import app.databinding.ItemsState
import app.screen.ScreenUtils
import app.text.spans.FontStyle
import app.ui.theme.ThemeColor
import app.groupie.binding.DataBindingItem
import com.bumptech.glide.Glide
import com.calnolix.calnolix.R
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import java.util.Objects

class OrderRow(val item: ScreenState.OrderState, val listener: OrderListener) : DataBindingItem<ItemsState>() {

    private lateinit var binding: ItemsState
    /**
     * This snapshot of item.state is taken when the row is constructed, and bind reads only from
     * it.
     */
    private val data = item.state

    override fun getLayout(): Int {
        return R.layout.profile_row_order
    }

    override fun equals(other: Any?): Boolean {
        // Only another OrderRow passes the class check, and null or a subclass returns false.
        return if (this === other) true else if (other?.javaClass != OrderRow::class.java) false else if (other is OrderRow) item == other.item else super.equals(other)
    }

    override fun hashCode(): Int {
        return Objects.hash(item)
    }

    /**
     * Rows with the same key get the same id, because the key's Int hash is widened to Long.
     */
    override fun getId(): Long {
        return item.key().hashCode().toLong()
    }

    override fun bind(viewBinding: ItemsState, position: Int) {
        this.binding = viewBinding

        // CenterCrop runs before RoundedCorners, so the image first fills the view and then has
        // its corners rounded by 6dp converted to pixels.
        Glide.with(this.binding.orderImageView.context)
            .load(data.iconImage.url)
            .transform(
                CenterCrop(),
                RoundedCorners(ScreenUtils.dpToPx(6f))
            )
            .transition(DrawableTransitionOptions.withCrossFade())
            .placeholder(data.iconImage.crop ?: R.color.calnolix_extra_light_gray)
            .into(this.binding.orderImageView)


        ThemeColor.BlackColor.tintText(this.binding.titleTextView)
        ThemeColor.GrayColor.tintText(this.binding.subtitleTextView)
        ThemeColor.GrayColor.tintText(this.binding.dateTextView)
        FontStyle.Body2.applyTo(this.binding.titleTextView)
        FontStyle.Paragraph.applyTo(this.binding.subtitleTextView)
        FontStyle.Paragraph.applyTo(this.binding.dateTextView)

        binding.viewStoreButton.buttonBackgroundColor = ThemeColor.ExtraLightGrayColor.resolveColor(binding.viewStoreButton.context)
        binding.viewStoreButton.textColor = ThemeColor.BlackColor.resolveColor(binding.viewStoreButton.context)
        binding.viewStoreButton.font = FontStyle.Heading4
        // The click passes the whole order state, not only data.
        binding.viewStoreButton.setOnClickListener { listener.onOrderClick(item) }
        binding.viewStoreButton.text = binding.viewStoreButton.context.getString(R.string.profile_button_view_store)
        // The button is fully set up and then forced to GONE on every bind, so it stays hidden
        // whatever visibility a reused view had before.
        binding.viewStoreButton.visibility = View.GONE

        this.binding.titleTextView.text = data.titleText
        this.binding.subtitleTextView.text = data.subtitleText

        this.binding.dateTextView.text = data.dateText
        // Both null and "" hide the date, so no blank line is left; any other text makes it
        // visible.
        this.binding.dateTextView.visibility = if (data.dateText.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    interface OrderListener {

        fun onOrderClick(item: ScreenState.OrderState)

    }

    companion object {

        const val viewType: Int = 0

    }

}
