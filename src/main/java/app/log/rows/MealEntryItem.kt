/*
 * Shows one meal entry as a list row. bind fills the title and subtitle, loads the entry's image
 * through Glide into the row's image view, and applies font styles. The image request is scoped to
 * the parent fragment and goes through an ImageBackgroundTransformation built from the row's
 * corner radius dimension. Identity comes from the wrapped item's id, and equality and hashing
 * depend only on the wrapped item.
 */
package app.log.rows

import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.diary.items.LogListItem
import app.text.spans.FontStyle
import app.transform.ImageBackgroundTransformation
import imageloading.withColor
import com.bumptech.glide.Glide
import com.calnolix.calnolix.R
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import java.util.Objects

class MealEntryItem(
    val item: LogListItem.MEAL_ENTRY,
    private val parentFragment: Fragment
) : Item() {

    /**
     * Captured at construction and never reread from item, so updated state needs a new
     * MealEntryItem.
     */
    private val entry = item.state

    override fun getId(): Long = item.id.hashCode().toLong()
    override fun getLayout(): Int = R.layout.log_row_meal_entry

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        viewHolder.containerView.findViewById<TextView>(R.id.titleTextView).text = entry.title
        viewHolder.containerView.findViewById<TextView>(R.id.subtitleTextView).text = entry.subtitle

        // Read from the fragment's resources, so parentFragment must be attached to a context when
        // bind runs.
        val imageCornerRadius =
            parentFragment.resources.getDimensionPixelSize(R.dimen.log_row_meal_entry_image_corner_radius)

        // The first list holds Fit alone. The second holds Fit followed by Blur, which receives
        // the corner radius in pixels.
        val imageTransformations = ImageBackgroundTransformation(
            listOf(ImageBackgroundTransformation.Transformation.Fit),
            listOf(
                ImageBackgroundTransformation.Transformation.Fit,
                ImageBackgroundTransformation.Transformation.Blur(
                    imageCornerRadius
                )
            )
        )

        Glide.with(parentFragment)
            .load(entry.image?.url)
            .transform(imageTransformations)
            .withColor(R.color.clear)
            .into(viewHolder.containerView.findViewById<ImageView>(R.id.imageView))

        FontStyle.Body2.applyTo(viewHolder.containerView.findViewById<TextView>(R.id.titleTextView))
        FontStyle.Paragraph.applyTo(viewHolder.containerView.findViewById<TextView>(R.id.subtitleTextView))
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != MealEntryItem::class.java) return false

        other as MealEntryItem
        return item == other.item
    }

    override fun hashCode(): Int {
        return Objects.hash(item)
    }
}
