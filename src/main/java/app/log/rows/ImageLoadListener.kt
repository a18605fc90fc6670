/*
 * Reacts to a Glide image request for an ExtraRowItem row by switching which of the row's views
 * are visible. On failure the row falls back to its title and subtitle. On success the image
 * replaces the icon and text, the card background is tinted clear, and the image view's height is
 * sized to the picture's proportions. Both paths hide the progress views, call notifyChanged on
 * the row and return false, so Glide still delivers the result to its target.
 */
package app.log.rows

import android.graphics.drawable.Drawable
import android.view.View
import app.ui.theme.ThemeColor
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class ImageLoadListener(private val fragment: ExtraRowItem) : RequestListener<Drawable> {

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>?,
        isFirstResource: Boolean
    ): Boolean {

        fragment.binding.backgroundImage.visibility = View.GONE
        fragment.binding.titleText.visibility = View.VISIBLE
        fragment.binding.subtitleText.visibility = View.VISIBLE
        fragment.binding.progressBar.visibility = View.GONE
        fragment.binding.progressBarContainer.visibility = View.GONE
        fragment.notifyChanged()
        return false
    }

    override fun onResourceReady(
        resource: Drawable?,
        model: Any?,
        target: Target<Drawable>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        resource?.let {
            val aspectRatio = it.intrinsicWidth.toDouble() / it.intrinsicHeight
            fragment.binding.backgroundImage.visibility = View.VISIBLE
            ThemeColor.ClearColor.tintCardBackground(fragment.binding.cardView)
            fragment.binding.iconImage.visibility = View.GONE
            fragment.binding.titleText.visibility = View.GONE
            fragment.binding.subtitleText.visibility = View.GONE
            fragment.binding.progressBar.visibility = View.GONE
            fragment.binding.progressBarContainer.visibility = View.GONE
            // Keeps the image's proportions at the view's current measured width. For example, a
            // 400×200 image gives a ratio of 2.0, so a 600 px wide view gets a height of 300.
            val newHeight = fragment.binding.backgroundImage.measuredWidth / aspectRatio
            // Height is set on the existing params without requesting a new layout
            fragment.binding.backgroundImage.layoutParams.height = newHeight.toInt()
            fragment.notifyChanged()
        }
        return false
    }
}
