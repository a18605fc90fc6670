/*
 * Reacts to the Glide load of the header cover image by switching between two header layouts. On
 * failure it hides the image, the top gradient and the back button, lets the fragment apply the
 * header model, and shows the app bar. On success it shows those three views, sizes the image
 * height to the cover's aspect ratio and hides the app bar. Both callbacks return false, so Glide
 * still goes on with its default handling of the target.
 */
package app.minovex.detail

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import app.lesson.detail.Header
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.calnolix.calnolix.R
import com.calnolix.calnolix.common.views.button.BaseButton
import com.calnolix.calnolix.modules.minovexDetail.MinovexDetailFragment

class HeaderImageLoadListener(
    private val fragment: MinovexDetailFragment,
    private val headerModel: Header,
) : RequestListener<Drawable> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>?,
        isFirstResource: Boolean,
    ): Boolean {
        fragment.requireView().findViewById<ImageView>(R.id.headerBackgroundImageView).visibility =
            View.GONE
        fragment.requireView().findViewById<View>(R.id.gradientTop).visibility = View.GONE
        fragment.requireView().findViewById<BaseButton>(R.id.backButton).visibility = View.GONE
        fragment.applyHeaderState(headerModel)
        fragment.appBarLayout?.visibility = View.VISIBLE
        return false
    }

    override fun onResourceReady(
        resource: Drawable?,
        model: Any?,
        target: Target<Drawable>?,
        dataSource: DataSource?,
        isFirstResource: Boolean,
    ): Boolean {
        val drawable = resource
        if (drawable != null) {
            // Each dimension falls back on its own: a size given in the header model wins, and the
            // drawable's intrinsic size fills in only where the model has none.
            val width = headerModel.coverImage.width ?: drawable.intrinsicWidth
            val height = headerModel.coverImage.height ?: drawable.intrinsicHeight

            val ratio = width.toDouble() / height.toDouble()
            fragment.requireView().findViewById<ImageView>(R.id.headerBackgroundImageView).visibility =
                View.VISIBLE
            fragment.requireView().findViewById<View>(R.id.gradientTop).visibility = View.VISIBLE
            fragment.requireView().findViewById<BaseButton>(R.id.backButton).visibility =
                View.VISIBLE
            val desiredWidth =
                fragment.requireView().findViewById<ImageView>(R.id.headerBackgroundImageView).measuredWidth.toDouble()
            // The height follows the view's measured width at the image's ratio. For example, a
            // 1200×600 cover gives a ratio of 2.0, so a view 1080 px wide gets a height of 540 px.
            val desiredHeight = desiredWidth / ratio
            val params =
                fragment.requireView().findViewById<ImageView>(R.id.headerBackgroundImageView).layoutParams
            params.height = desiredHeight.toInt()
            fragment.appBarLayout?.visibility = View.GONE
        }
        return false
    }
}
