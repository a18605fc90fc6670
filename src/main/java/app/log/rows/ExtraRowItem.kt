/*
 * Binds a card for a LogListItem.EXTRA row through the generated CardItemBinding: title, subtitle,
 * icon, an optional badge and a background image with a progress indicator. bind stores the
 * binding first, because updateViews and every Glide listener read it from the field. updateViews
 * fills the text, tints and icon. bind then hides the badge and starts the background load. Once
 * that request ends, whether it succeeds or fails, its listener hides the indicator and restores
 * the badge from showsBadge. Equality, hashing and the list id depend only on the wrapped item.
 */
package app.log.rows

import android.graphics.drawable.Drawable
import android.view.View
import app.groupie.binding.DataBindingItem
import app.databinding.CardItemBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.calnolix.calnolix.R
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import app.text.spans.FontStyle
import imageloading.withColor
import app.diary.items.LogListItem
import app.diary.items.PromptRow
import app.log.nav.PlanType
import app.screen.ScreenUtils
import app.ui.theme.ThemeColor
import java.util.Objects

class ExtraRowItem(item: LogListItem.EXTRA) : DataBindingItem<CardItemBinding>() {

    val item: LogListItem.EXTRA
    private val data: PromptRow

    /**
     * Set on every bind. Reading it before the first bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: CardItemBinding

    init {
        this.item = item
        this.data = item.state
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other?.javaClass != ExtraRowItem::class.java) {
            return false
        }
        return (other as? ExtraRowItem)?.let { this.item == it.item } ?: super.equals(other)
    }

    override fun hashCode(): Int {
        return Objects.hash(item)
    }

    override fun getId(): Long {
        return item.id.hashCode().toLong()
    }

    override fun bind(viewBinding: CardItemBinding, position: Int) {
        // Must be assigned before updateViews, which reads binding.
        this.binding = viewBinding
        updateViews()

        val list: List<BitmapTransformation> = listOf(FitCenter(), RoundedCorners(ScreenUtils.dpToPx(8.0f)))
        // This overrides the badge visibility that updateViews just set. The badge therefore
        // appears only after the background request ends, through the listener.
        binding.badgeView.setVisibility(View.GONE)
        binding.backgroundImage.setVisibility(View.VISIBLE)
        // The indicator and its container are shown only when there is a background URL.
        binding.progressBar.setVisibility(
            if (data.backgroundImage?.url == null) View.GONE else View.VISIBLE
        )
        binding.progressBarContainer.setVisibility(
            if (data.backgroundImage?.url != null) View.VISIBLE else View.GONE
        )
        // FitCenter runs before the 8 dp RoundedCorners. override passes the measured width for
        // both sides, so the requested size is square.
        Glide.with(binding.backgroundImage.getContext()).load(data.backgroundImage?.url)
            .transform(*list.toTypedArray())
            .override(
                binding.backgroundImage.getMeasuredWidth(),
                binding.backgroundImage.getMeasuredWidth()
            ).withColor(R.color.clear).listener(object : RequestListener<Drawable?> {
                public override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable?>?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false below lets Glide go on updating the target as usual. The
                    // listener only adjusts the sibling views.
                    binding.progressBar.setVisibility(View.GONE)
                    binding.progressBarContainer.setVisibility(View.GONE)
                    binding.badgeView.setVisibility(
                        if (data.showsBadge) View.VISIBLE else View.GONE
                    )
                    return false
                }

                public override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable?>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Success does the same cleanup as failure, so the indicator and badge end in
                    // the same state either way.
                    binding.progressBar.setVisibility(View.GONE)
                    binding.progressBarContainer.setVisibility(View.GONE)
                    binding.badgeView.setVisibility(
                        if (data.showsBadge) View.VISIBLE else View.GONE
                    )
                    return false
                }
            }).into(binding.backgroundImage)
    }

    override fun getLayout(): Int {
        return R.layout.log_row_extra
    }

    /**
     * Reapplies the font, text and icon on every bind.
     */
    private fun updateViews() {
        binding.cardView.setVisibility(View.VISIBLE)
        FontStyle.Heading3.applyTo(binding.titleText)
        FontStyle.Paragraph.applyTo(binding.subtitleText)

        // Only Upgrade and MealPlan get these tints. Other plan types keep whatever colors the
        // layout or an earlier bind left.
        if(item.extraType == PlanType.Upgrade) {
            ThemeColor.ExtraLightGrayColor.tintCardBackground(binding.cardView);
            ThemeColor.BlackColor.tintText(binding.titleText);
            ThemeColor.DarkGrayColor.tintText(binding.subtitleText);
        }else if(item.extraType == PlanType.MealPlan){
            ThemeColor.ExtraLightGrayColor.tintCardBackground(binding.cardView);
            ThemeColor.BlackColor.tintText(binding.titleText);
            ThemeColor.DarkGrayColor.tintText(binding.subtitleText);
        }


        val e = data

        binding.titleText.setText(e.title)
        binding.subtitleText.setText(e.subtitle)
        binding.badgeView.setVisibility(if (!e.showsBadge) View.GONE else View.VISIBLE)
        // When iconImage.scale is present, it is used as a drawable resource id and takes priority
        // over the URL.
        val integer = e.iconImage?.scale
        if (integer != null) {
            // Clearing first cancels any URL load still pending on this recycled view, which could
            // otherwise replace the resource when it finishes.
            Glide.with(binding.iconImage.getContext()).clear(binding.iconImage)
            binding.iconImage.setVisibility(View.VISIBLE)
            binding.iconImage.setImageResource(integer)
        } else {
            // With no resource id, the URL is loaded. A failed load hides the icon and a
            // successful one shows it. Both return false, so Glide still updates the view itself.
            Glide.with(binding.iconImage.getContext()).load(e.iconImage?.url).withColor(R.color.clear)
                .listener(object : RequestListener<Drawable?> {
                    public override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable?>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.iconImage.setVisibility(View.GONE)
                        return false
                    }

                    public override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable?>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.iconImage.setVisibility(View.VISIBLE)
                        return false
                    }
                }).into(binding.iconImage)
        }
    }
}
