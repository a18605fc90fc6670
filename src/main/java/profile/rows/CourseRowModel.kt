/*
 * Defines a Groupie list row that shows a course with a cover image, title, subtitle and progress
 * bar. It wraps a ScreenState.CourseState and reads its state once into courseData. On each bind
 * it looks up the child views, starts a Glide load with center-crop and rounded corners, then
 * applies theme colors, fonts and the course values. The row's identity comes from the item's key,
 * and equals and hashCode use the item.
 */
package profile.rows

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.dashboard.ScreenState
import app.groupie.viewholder.KotlinExtensionsViewHolder
import app.lifecycle2.LifecycleAdapter
import app.screen.ScreenUtils
import app.text.spans.FontStyle
import app.ui.theme.ThemeColor
import com.bumptech.glide.Glide
import com.calnolix.calnolix.R
import com.calnolix.calnolix.common.views.progress.HorizontalProgressBar
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import java.util.Objects

internal class CourseRowModel(
    val item: ScreenState.CourseState
) : LifecycleAdapter() {

    /**
     * This is read once when the row is constructed, and bind uses this value instead of reading
     * item.state again.
     */
    val courseData = item.state
    private lateinit var titleTextView: TextView
    private lateinit var subtitleTextView: TextView
    private lateinit var coverImageView: ImageView
    private lateinit var progressBar: HorizontalProgressBar

    override fun getId(): Long = item.key().hashCode().toLong()

    override fun getLayout(): Int = R.layout.profile_row_course

    override fun bind(viewHolder: KotlinExtensionsViewHolder, position: Int) {
        super.bind(viewHolder, position)

        viewHolder.run {
            containerView.findViewById<ConstraintLayout>(R.id.rootLayout)
            titleTextView = containerView.findViewById(R.id.titleTextView)
            subtitleTextView = containerView.findViewById(R.id.subtitleTextView)
            coverImageView = containerView.findViewById(R.id.coverImageView)
            progressBar = containerView.findViewById(R.id.progressBar)
        }
        // The cover is first cropped to fill the view, then given corners of 5 dp converted to
        // pixels for the current screen.
        val transformations = listOf(
            CenterCrop(),
            RoundedCorners(ScreenUtils.dpToPx(5f))
        )

        Glide.with(coverImageView.context)
            .load(courseData.coverImage.url)
            .transform(*transformations.toTypedArray())
            .transition(DrawableTransitionOptions.withCrossFade())
            .placeholder(courseData.coverImage.crop ?: R.color.clear)
            .into(coverImageView)

        ThemeColor.BlackColor.tintText(titleTextView)
        ThemeColor.GrayColor.tintText(subtitleTextView)
        ThemeColor.ExtraLightGrayColor.tintBackground(coverImageView)
        FontStyle.Body2.applyTo(titleTextView)
        FontStyle.Paragraph.applyTo(subtitleTextView)
        titleTextView.text = courseData.titleText
        subtitleTextView.text = courseData.subtitleText
        // A null or empty subtitle sets the view to GONE, so it is removed from the layout instead
        // of leaving blank space.
        subtitleTextView.visibility = if (courseData.subtitleText.isNullOrEmpty()) View.GONE else View.VISIBLE
        progressBar.visibility = if (courseData.progressIsHidden) View.GONE else View.VISIBLE
        // The progress value is set with animation on every bind, even when the bar is hidden.
        progressBar.setProgressAnimated(courseData.progressValue)
    }

    override fun hashCode(): Int {
        return Objects.hash(item)
    }

    override fun equals(other: Any?): Boolean =
        when {
            this === other -> true
            // Only an exact CourseRowModel can be equal, and a null other also fails here.
            other?.javaClass != CourseRowModel::class.java -> false
            other is CourseRowModel -> item == other.item
            else -> super.equals(other)
        }
}
