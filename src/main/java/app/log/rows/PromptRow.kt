/*
 * Data-binding row that renders a prompt card from a LogListItem.PROMPT. bind keeps the binding
 * and fills text, colors and icon through bindContent. It then starts a Glide load of the
 * background image, whose PromptImageListener later picks the image layout or the text layout and
 * calls bindContent again. Identity follows the wrapped item: equals, hashCode and getId are all
 * derived from it.
 */
package app.log.rows

import android.graphics.drawable.Drawable
import android.view.View
import app.databinding.CardItemSpacedBinding
import app.diary.items.LogListItem
import app.text.spans.FontStyle
import app.screen.ScreenUtils
import imageloading.withColor
import app.groupie.binding.DataBindingItem
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.calnolix.calnolix.R
import java.util.Objects

class PromptRow(
    val item: LogListItem.PROMPT
) : DataBindingItem<CardItemSpacedBinding>() {
    val row = item.state
    /**
     * Set only in bind; bindContent and PromptImageListener read it, so calling either before bind
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: CardItemSpacedBinding
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false
        return if (other is PromptRow) {
            // Rows are equal exactly when their items are, which matches hashCode hashing the same
            // item.
            item == other.item
        } else super.equals(other)
    }
    override fun hashCode(): Int {
        return Objects.hash(item)
    }
    override fun getId(): Long {
        // Distinct ids with the same hashCode map to the same row id.
        return item.id.hashCode().toLong()
    }
    override fun getLayout(): Int {
        return R.layout.log_row_prompt
    }
    override fun bind(viewBinding: CardItemSpacedBinding, position: Int) {
        binding = viewBinding
        // This runs first so text and colors show while the background image loads.
        bindContent()

        val transformations = listOf(
            CenterCrop(),
            RoundedCorners(ScreenUtils.dpToPx(8f))
        )

        // This hides the badge that bindContent just set; it reappears only when the listener's
        // bindContent call runs after the image request ends.
        binding.badgeView.visibility = View.GONE
        binding.backgroundImage.visibility = View.VISIBLE
        // Progress is shown only while there is a URL to load; both lines test the same condition.
        binding.progressBar.visibility = if (row.backgroundImage?.url == null) View.GONE else View.VISIBLE
        binding.progressBarContainer.visibility = if (row.backgroundImage?.url != null) View.VISIBLE else View.GONE
        // A null URL makes Glide fail the request, which sends the row to the text layout through
        // onLoadFailed. The requested size is a square of the view's current measured width.
        Glide.with(binding.backgroundImage.context).load(row.backgroundImage?.url)
            .transform(*transformations.toTypedArray())
            .override(binding.backgroundImage.measuredWidth, binding.backgroundImage.measuredWidth)
            .withColor(R.color.clear)
            .listener(PromptImageListener(this))
            .into(binding.backgroundImage)
    }
    fun bindContent() {
        binding.cardView.visibility = View.VISIBLE
        FontStyle.Heading3.applyTo(binding.titleText)
        FontStyle.Paragraph.applyTo(binding.subtitleText)

        /**
         * Row UI Colors
         */
        item.prompt.backgroundColor.tintCardBackground(binding.cardView)
        item.prompt.backgroundColor.tintBackground(binding.progressBarContainer)

        item.prompt.imageTintColor?.tintImage(binding.iconImage)

        /**
         * Card config
         */
        item.prompt.titleTextColor.tintText(binding.titleText)
        item.prompt.subtitleTextColor.tintText(binding.subtitleText)
        binding.titleText.text = row.title
        binding.subtitleText.text = row.subtitle
        binding.badgeView.visibility = if (row.showsBadge) View.VISIBLE  else View.GONE
        // A non-null scale is used directly as a drawable resource id and skips the URL load.
        val imageResId = row.iconImage?.scale
        if (imageResId != null) {
            binding.iconImage.setImageResource(imageResId)
        } else {
            val imageUrl = row.iconImage?.url
            // Icon visibility is left to the listener: shown on success, hidden on failure,
            // including a null URL.
            Glide.with(binding.iconImage.context).load(imageUrl).withColor(R.color.clear)
                .listener(object : RequestListener<Drawable> {
                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.iconImage.visibility = View.VISIBLE
                        return false
                    }
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.iconImage.visibility = View.GONE
                        // Returning false leaves Glide's own failure handling on the target in
                        // place.
                        return false
                    }
                })
                .into(binding.iconImage)
        }
    }
}
