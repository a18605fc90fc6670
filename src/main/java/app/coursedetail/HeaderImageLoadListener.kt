/*
 * Glide listener for the course header image that switches the header between two layouts once a
 * load ends. On failure it hides the image, gradient and back button, and shows the app bar with
 * the header state. On success it shows them, hides the app bar and sizes the image view to the
 * picture's aspect ratio.
 */
package app.coursedetail

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import app.carousel.items.HeaderModel
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.calnolix.calnolix.R
import com.calnolix.calnolix.common.views.button.BaseButton
import com.calnolix.calnolix.modules.courseDetail.CourseDetailFragment
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class HeaderImageLoadListener(
    val fragment: CourseDetailFragment,
    val course: HeaderModel,
) : RequestListener<Drawable?> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable?>?,
        isFirstResource: Boolean,
    ): Boolean {
        (fragment.findView(R.id.courseHeaderImageView) as ImageView).visibility = View.GONE
        fragment.findView(R.id.gradientTop)!!.visibility = View.GONE
        (fragment.findView(R.id.backButton) as BaseButton).visibility = View.GONE
        fragment.applyHeaderState(course)
        fragment.appBarLayout?.visibility = View.VISIBLE
        // Returning false lets Glide continue its normal handling, such as applying the error
        // drawable.
        return false
    }

    override fun onResourceReady(
        resource: Drawable?,
        model: Any?,
        target: Target<Drawable?>?,
        dataSource: DataSource?,
        isFirstResource: Boolean,
    ): Boolean {
        // A null drawable leaves the views untouched and lets Glide proceed.
        if (resource == null) return false
        // Sizes declared on the model take precedence; the drawable's intrinsic size is used only
        // when a model dimension is null.
        val imageHeight: Int = course.coverImage.height ?: resource.intrinsicHeight
        val imageWidth: Int = course.coverImage.width ?: resource.intrinsicWidth
        val imageRatio: Double = imageWidth.toDouble() / imageHeight
        (fragment.findView(R.id.courseHeaderImageView) as ImageView).visibility = View.VISIBLE
        fragment.findView(R.id.gradientTop)!!.visibility = View.VISIBLE
        (fragment.findView(R.id.backButton) as BaseButton).visibility = View.VISIBLE
        val imageView: ImageView = fragment.findView(R.id.courseHeaderImageView) as ImageView
        // Height follows the measured width at the picture's ratio: 1200 by 600 gives ratio 2.0,
        // so a 1080 px wide view is set to 540 px, and toInt drops any fraction.
        val expectedHeight: Double = (imageView.measuredWidth / imageRatio)
        (fragment.findView(R.id.courseHeaderImageView) as ImageView).layoutParams.height =
            expectedHeight.toInt()
        fragment.appBarLayout?.visibility = View.GONE
        return false
    }
}
