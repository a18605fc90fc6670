/*
 * Renders one course entry of the log list as a card with a cover image, a title, an optional
 * subtitle and a progress bar. The wrapped LogListItem.COURSE supplies both identity and content.
 * equals, hashCode and getId all derive from it. Each time a holder is reused, bind looks the
 * views up again, stores them in the lateinit fields and reapplies the image, tints, fonts, text
 * and visibility from the item's state.
 */
package app.log.rows

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.calnolix.calnolix.R
import com.calnolix.calnolix.common.views.progress.HorizontalProgressBar
import com.google.android.material.card.MaterialCardView
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import app.text.spans.FontStyle
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import app.groupie.viewholder.KotlinExtensionsViewHolder
import app.lifecycle2.LifecycleAdapter
import app.diary.items.CourseRow
import app.diary.items.LogListItem
import app.screen.ScreenUtils
import app.ui.theme.ThemeColor
import java.util.Objects

class CourseRowItem(item: LogListItem.COURSE) : LifecycleAdapter() {

    val item: LogListItem.COURSE
    private val data: CourseRow

    private lateinit var titleTextView: TextView
    private lateinit var subtitleTextView: TextView
    private lateinit var coverImageView: ImageView
    private lateinit var progressBar: HorizontalProgressBar
    private lateinit var cardView: MaterialCardView

    init {
        this.item = item
        data = item.state
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Requires the exact runtime class, so an instance of a subclass never equals a
        // CourseRowItem. Once the class matches, only the wrapped item is compared.
        if (other?.javaClass != CourseRowItem::class.java) {
            return false
        }
        return (other as? CourseRowItem)?.let { this.item == it.item } ?: super.equals(other)
    }

    override fun hashCode(): Int {
        return Objects.hash(item)
    }

    /**
     * A 32-bit hash widened to Long, so the id always lies within the Int range.
     */
    override fun getId(): Long {
        return item.id.hashCode().toLong()
    }

    override fun getLayout(): Int {
        return R.layout.log_row_course
    }

    override fun bind(viewHolder: KotlinExtensionsViewHolder, position: Int) {
        super.bind(viewHolder, position)
        // The root layout is looked up but not kept
        viewHolder.containerView.findViewById<ConstraintLayout>(R.id.rootLayout)
        // The fields are reassigned on every bind because the same item can be bound to different
        // recycled holders.
        titleTextView = viewHolder.containerView.findViewById(R.id.titleTextView)
        subtitleTextView = viewHolder.containerView.findViewById(R.id.subtitleTextView)
        coverImageView = viewHolder.containerView.findViewById(R.id.coverImageView)
        progressBar = viewHolder.containerView.findViewById(R.id.progressBar)
        cardView = viewHolder.containerView.findViewById(R.id.cardView)
        // CenterCrop runs before RoundedCorners, so the 5 dp corners are cut on the already
        // cropped bitmap.
        val list: List<BitmapTransformation> = listOf(CenterCrop(), RoundedCorners(ScreenUtils.dpToPx(5.0f)))
        // coverImage.crop is passed as the placeholder resource. When it is null, the clear color
        // shows until the cover loads.
        Glide.with(coverImageView.context).load(data.coverImage.url)
            .transform(*list.toTypedArray())
            .transition(DrawableTransitionOptions.withCrossFade()).placeholder(data.coverImage.crop ?: R.color.clear)
            .into(coverImageView)
        ThemeColor.BlackColor.tintText(titleTextView)
        ThemeColor.GrayColor.tintText(subtitleTextView)
        ThemeColor.ExtraLightGrayColor.tintBackground(coverImageView)
        ThemeColor.ExtraExtraLightGrayColor.tintCardBackground(cardView)
        FontStyle.Body2.applyTo(titleTextView)
        FontStyle.Paragraph.applyTo(subtitleTextView)

        titleTextView.text = data.titleText
        subtitleTextView.text = data.subtitleText
        // For a null subtitle, isNotEmpty() yields null, which is not true. Both null and ""
        // therefore set the view to GONE.
        subtitleTextView.visibility = if (data.subtitleText?.isNotEmpty() == true) View.VISIBLE else View.GONE
        progressBar.visibility = if (data.progressIsHidden) View.GONE else View.VISIBLE
        // The progress value is set even when progressIsHidden has hidden the bar.
        progressBar.setProgressAnimated(data.progressValue)
    }
}
