package app.coursedetail

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import app.carousel.items.HeaderModel
import com.bumptech.glide.load.a_2
import com.bumptech.glide.load.engine.GlideException
import com.calnolix.calnolix.R
import com.calnolix.calnolix.common.views.button.BaseButton
import com.calnolix.calnolix.modules.courseDetail.CourseDetailFragment
import n3.e_2
import o3.g_2

/**
 * Switches the header between the cover-image layout and the app-bar layout, depending on how the
 * image load ends.
 */
class HeaderImageLoadListener(
    val fragment: CourseDetailFragment,
    val course: HeaderModel,
) : e_2<Drawable?> {
    override fun b(
        e: GlideException?,
        model: Any?,
        target: g_2<Drawable?>?,
        isFirstResource: Boolean,
    ): Boolean {
        (fragment.findView(R.id.courseHeaderImageView) as ImageView).visibility = View.GONE
        fragment.findView(R.id.gradientTop)!!.visibility = View.GONE
        (fragment.findView(R.id.backButton) as BaseButton).visibility = View.GONE
        fragment.applyHeaderState(course)
        fragment.appBarLayout?.visibility = View.VISIBLE
        return false
    }

    override fun a(
        resource: Drawable?,
        model: Any?,
        target: g_2<Drawable?>?,
        dataSource: a_2?,
        isFirstResource: Boolean,
    ): Boolean {
        if (resource == null) return false
        // Sizes from the course model take priority over the drawable's own size. For example,
        // 1200 by 600 gives a ratio of 2.0, so a view 1080 px wide gets a height of 540.
        val imageHeight: Int = course.coverImage.height ?: resource.intrinsicHeight
        val imageWidth: Int = course.coverImage.width ?: resource.intrinsicWidth
        val imageRatio: Double = imageWidth.toDouble() / imageHeight
        (fragment.findView(R.id.courseHeaderImageView) as ImageView).visibility = View.VISIBLE
        fragment.findView(R.id.gradientTop)!!.visibility = View.VISIBLE
        (fragment.findView(R.id.backButton) as BaseButton).visibility = View.VISIBLE
        val imageView: ImageView = fragment.findView(R.id.courseHeaderImageView) as ImageView
        val expectedHeight: Double = (imageView.measuredWidth / imageRatio)
        (fragment.findView(R.id.courseHeaderImageView) as ImageView).layoutParams.height =
            expectedHeight.toInt()
        fragment.appBarLayout?.visibility = View.GONE
        return false
    }
}
