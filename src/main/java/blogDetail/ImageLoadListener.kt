/*
 * Glide listener for the blog header background image that switches the header layout on the load
 * result. On success it shows the image, gradient and back button, sets the image view's height
 * from its width and an aspect ratio, and hides the app bar. On failure it hides those views,
 * applies the header state to the fragment and shows the app bar instead. Both callbacks return
 * false, so Glide still delivers to the target itself.
 */
package blogDetail

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.calnolix.calnolix.R
import com.calnolix.calnolix.common.views.button.BaseButton
import com.calnolix.calnolix.modules.blogDetail.BlogDetailFragment
import app.blog.BlogHeaderItem
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class ImageLoadListener(
    private val fragment: BlogDetailFragment,
    private val state: BlogHeaderItem
) : RequestListener<Drawable> {

    override fun onResourceReady(
        resource: Drawable?,
        model: kotlin.Any?,
        target: Target<Drawable>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        val imageDrawable = resource
        // A null resource leaves every view unchanged.
        imageDrawable?.let {
            // Use the state's aspect ratio, falling back to the image's own
            val imageHeight = imageDrawable.intrinsicHeight
            val imageWidth = imageDrawable.intrinsicWidth
            // The state's ratio wins when present; otherwise the ratio is intrinsic width over
            // height, so a 1600x900 image gives 16/9. A drawable with no intrinsic size reports -1
            // for both sides, which gives 1.0.
            val imageAspect = state.backgroundImageAspectRatio ?: (imageWidth.toDouble() / imageHeight.toDouble())

            fragment.requireView().findViewById<ImageView>(R.id.headerBackgroundImageView).visibility =
                View.VISIBLE
            fragment.requireView().findViewById<View>(R.id.gradientTop).visibility =
                View.VISIBLE
            fragment.requireView().findViewById<BaseButton>(R.id.backButton).visibility =
                View.VISIBLE

            // The height is the measured width divided by the aspect, truncated: a 1080px view
            // with aspect 16/9 gives 607.5, which becomes 607.
            fragment.requireView().findViewById<ImageView>(R.id.headerBackgroundImageView)
                .layoutParams.height =
                (fragment.requireView().findViewById<ImageView>(R.id.headerBackgroundImageView)
                    .measuredWidth / imageAspect).toInt()

            fragment.appBarLayout?.visibility = View.GONE
        }
        return false
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: kotlin.Any?,
        target: Target<Drawable>?,
        isFirstResource: Boolean
    ): Boolean {
        fragment.requireView().findViewById<ImageView>(R.id.headerBackgroundImageView).visibility =
            View.GONE
        fragment.requireView().findViewById<View>(R.id.gradientTop).visibility =
            View.GONE
        fragment.requireView().findViewById<BaseButton>(R.id.backButton).visibility =
            View.GONE

        // Matches the no-URL branch of BlogDetailObserver.bindHeader, so a failed load looks the
        // same as having no image.
        fragment.applyHeaderState(state)

        fragment.appBarLayout?.visibility = View.VISIBLE

        return false
    }
}
