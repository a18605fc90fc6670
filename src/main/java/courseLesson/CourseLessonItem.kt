/*
 * Renders one lesson row in a Groupie-style list, showing a title, an optional subtitle, a cover
 * image and a completion icon. Each bind looks up the row's views, loads the cover with Glide,
 * applies theme colors and fonts, and sets text and visibility from the lesson state. Equality and
 * hashing use listItem, and the row id comes from the lesson id, so the list can match and diff
 * rows.
 */
package courseLesson

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.calnolix.calnolix.R
import app.carousel.items.DetailItem
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import app.lifecycle2.LifecycleAdapter
import app.screen.ScreenUtils
import app.ui.theme.ThemeColor
import app.text.spans.FontStyle
import java.util.Objects
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder

class CourseLessonItem(listItem: DetailItem.LessonItem) : LifecycleAdapter() {
    val listItem = listItem
    val lessonItem = listItem.state

    lateinit var titleTextView: TextView
    lateinit var subtitleTextView: TextView
    lateinit var coverImageView: ImageView
    lateinit var iconImageView: ImageView

    /**
     * Items are equal only when both are exactly CourseLessonItem with equal listItem values. Null
     * and subclasses compare unequal.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other?.javaClass != CourseLessonItem::class.java -> false
            other is CourseLessonItem -> listItem == other.listItem
            else -> super.equals(other)
        }
    }

    /**
     * Hashes the same listItem that equals compares, so equal items get equal hashes.
     */
    override fun hashCode(): Int {
        return Objects.hash(listItem)
    }

    /**
     * Lessons whose ids have the same hash share a row id.
     */
    override fun getId(): Long {
        return listItem.lesson.id.hashCode().toLong()
    }

    /**
     * Views are looked up on every bind because a holder may be reused for a different item.
     */
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        super.bind(viewHolder, position)

        val rootLayout = viewHolder.findCachedView(R.id.rootLayout) as ConstraintLayout
        titleTextView = viewHolder.findCachedView(R.id.titleTextView) as TextView
        subtitleTextView = viewHolder.findCachedView(R.id.subtitleTextView) as TextView
        coverImageView = viewHolder.findCachedView(R.id.coverImageView) as ImageView
        iconImageView = viewHolder.findCachedView(R.id.iconImageView) as ImageView

        // Transformations run in list order: the cover is center-cropped first, then its corners
        // are rounded by 5dp converted to pixels.
        val transformations = listOf(CenterCrop(), RoundedCorners(ScreenUtils.dpToPx(5f)))
        // If loading fails, the image's crop value is shown, or the clear color when crop is null.
        Glide.with(coverImageView.context)
            .load(lessonItem.image.url)
            .transform(*transformations.toTypedArray())
            .transition(DrawableTransitionOptions.withCrossFade())
            .error(lessonItem.image.crop ?: R.color.clear)
            .into(coverImageView)

        ThemeColor.BlackColor.tintText(titleTextView)
        ThemeColor.GrayColor.tintText(subtitleTextView)

        FontStyle.Body2.applyTo(titleTextView)
        FontStyle.Paragraph.applyTo(subtitleTextView)

        ThemeColor.PrimaryColor.tintImage(iconImageView)
        iconImageView.setImageResource(R.drawable.common_icon_radio_filled)

        titleTextView.text = lessonItem.titleText
        subtitleTextView.text = lessonItem.subtitleText
        // A null or empty subtitle is set to GONE, so it takes no space in the layout.
        subtitleTextView.visibility = when {
            lessonItem.subtitleText?.isNotEmpty() == true -> View.VISIBLE
            else -> View.GONE
        }

        // The filled radio icon appears only for completed lessons.
        iconImageView.visibility = when {
            lessonItem.isCompleted -> View.VISIBLE
            else -> View.GONE
        }
    }

    override fun getLayout(): Int {
        return R.layout.course_detail_row_lesson
    }
}
