/*
 * Glide listener that switches a PromptRow between its image layout and its text layout once the
 * background image request finishes. On success it hides the text, icon and progress views and
 * sizes the image to its aspect ratio; on failure it shows the text instead. Both paths call
 * bindContent afterwards, so the owner's binding must already be set.
 */
package app.log.rows

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import app.ui.theme.ThemeColor
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class PromptImageListener (
    val owner: PromptRow
) : RequestListener<Drawable> {
    override fun onResourceReady(
        resource: Drawable?,
        model: Any?,
        target: Target<Drawable>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        val drawable = resource
        if (drawable != null) {
            // For example, a 400x200 drawable gives 2.0, so with a measured width of 1000 the
            // height set below is 500.
            val aspectRatio = drawable.intrinsicWidth.toDouble() / drawable.intrinsicHeight
            owner.binding.backgroundImage.visibility = View.VISIBLE
            owner.binding.iconImage.visibility = View.GONE
            owner.binding.titleText.visibility = View.GONE
            owner.binding.subtitleText.visibility = View.GONE
            owner.binding.progressBar.visibility = View.GONE
            owner.binding.progressBarContainer.visibility = View.GONE
            owner.binding.backgroundImage.layoutParams.height =
                (owner.binding.backgroundImage.measuredWidth / aspectRatio).toInt()
            owner.bindContent()
            // This comes after bindContent, which may start an icon load whose listener would make
            // the icon visible again; clearing cancels that request.
            Glide.with(owner.binding.iconImage).clear(owner.binding.iconImage)
            owner.binding.iconImage.visibility = View.GONE
            // This comes last so the clear tint overrides the prompt background color that
            // bindContent just applied.
            ThemeColor.ClearColor.tintCardBackground(owner.binding.cardView)
        }
        // Returning false lets Glide still deliver the drawable to the target.
        return false
    }
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>?,
        isFirstResource: Boolean
    ): Boolean {
        owner.binding.backgroundImage.visibility = View.GONE
        owner.binding.titleText.visibility = View.VISIBLE
        owner.binding.subtitleText.visibility = View.VISIBLE
        owner.binding.progressBar.visibility = View.GONE
        owner.binding.progressBarContainer.visibility = View.GONE
        owner.bindContent()
        // Returning false leaves Glide's own failure handling on the target in place.
        return false
    }
}
