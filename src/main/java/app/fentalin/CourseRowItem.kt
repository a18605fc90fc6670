/*
 * Displays one course route as a card row with a cover image, a title, an optional subtitle and an
 * optional progress bar, all taken from the route's state. bind looks up the views in the holder,
 * starts the Glide image load, applies theme colors and font styles, and then writes the text,
 * visibility and progress values. Equality and hash depend only on the wrapped route, while the id
 * depends only on its routeId.
 */
package app.fentalin

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.groupie.viewholder.KotlinExtensionsViewHolder
import app.lifecycle2.LifecycleAdapter
import app.nutrition.dashboard.CourseRow
import app.nutrition.dashboard.ScreenRoute
import app.screen.ScreenUtils
import app.text.spans.FontStyle
import app.ui.theme.ThemeColor
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Transformation
import com.calnolix.calnolix.R
import com.calnolix.calnolix.common.views.progress.HorizontalProgressBar
import com.google.android.material.card.MaterialCardView
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import java.util.Objects
import kotlinx.android.synthetic.main.weekly_update_row_course.*

class CourseRowItem(
    val item: ScreenRoute.CourseRoute
) : LifecycleAdapter() {

    // Read once when the item is built, so showing a changed state takes a new CourseRowItem, and
    // equals then compares the routes.
    val data: CourseRow = item.state

    // These are assigned only in bind, so reading any of them before the first bind throws
    // UninitializedPropertyAccessException.
    lateinit var titleTextView: TextView
    lateinit var subtitleTextView: TextView
    lateinit var coverImageView: ImageView
    lateinit var progressBar: HorizontalProgressBar
    lateinit var cardView: MaterialCardView
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != this.javaClass) return false
        // The class check above means only the is-branch can run here, so two rows are equal
        // exactly when their routes are equal, which matches hashCode.
        return if (other is CourseRowItem) this.item == other.item else super.equals(other)
    }

    override fun hashCode(): Int {
        return Objects.hash(item)
    }

    override fun getId(): Long {
        // The id uses routeId alone, so two routes with the same routeId but different state share
        // an id while comparing unequal.
        return item.routeId.hashCode().toLong()
    }

    override fun getLayout(): Int = R.layout.weekly_update_row_course

    override fun bind(viewHolder: KotlinExtensionsViewHolder, position: Int) {
        super.bind(viewHolder, position)

        val rootLayout: ConstraintLayout = viewHolder.rootLayout
        titleTextView = viewHolder.titleTextView
        subtitleTextView = viewHolder.subtitleTextView
        coverImageView = viewHolder.coverImageView
        progressBar = viewHolder.progressBar
        cardView = viewHolder.cardView

        // CenterCrop is listed first, so the bitmap is cropped to the view before its corners are
        // rounded.
        val transformations = listOf<Transformation<Bitmap>>(CenterCrop(), RoundedCorners(ScreenUtils.dpToPx(5f)))

        // If the cover image has no placeholder, R.color.clear is shown while the image loads.
        Glide.with(coverImageView.context)
            .load(data.coverImage.url)
            .transform(*transformations.toTypedArray())
            .transition(DrawableTransitionOptions.withCrossFade())
            .placeholder(data.coverImage.placeholder ?: R.color.clear)
            .into(coverImageView)

        ThemeColor.BlackColor tintText titleTextView
        ThemeColor.GrayColor tintText subtitleTextView
        ThemeColor.ExtraLightGrayColor tintBackground coverImageView
        ThemeColor.ExtraExtraLightGrayColor tintCardBackground cardView


        FontStyle.Body2 applyTo titleTextView
        FontStyle.Paragraph applyTo subtitleTextView


        titleTextView.text = data.titleText
        subtitleTextView.text = data.subtitleText
        // GONE removes the subtitle from the layout, so a null or "" subtitle takes up no space.
        subtitleTextView.visibility = if (data.subtitleText.isNullOrEmpty()) View.GONE else View.VISIBLE
        progressBar.visibility = if (data.progressIsHidden) View.GONE else View.VISIBLE
        // The progress value is written even when the bar is hidden.
        progressBar.progress = data.progressValue
    }
}
