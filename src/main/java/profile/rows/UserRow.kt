/*
 * Shows the user's avatar and name as a list row. On bind it looks up the views, loads the image
 * as a circle through Glide and sets a styled title from the state captured at construction.
 * Equality, hash and id follow the wrapped item.
 */
package profile.rows

import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.dashboard.ScreenState
import app.groupie.viewholder.DeprecatedGroupieItem
import app.groupie.viewholder.KotlinExtensionsViewHolder
import app.text.spans.FontStyle
import app.ui.theme.ThemeColor
import com.bumptech.glide.Glide
import com.calnolix.calnolix.R
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import java.util.Objects

class UserRow(val item: ScreenState.UserState, val parentFragment: Fragment) : DeprecatedGroupieItem() {

    /**
     * This is read once from item when the row is created.
     */
    private val data = item.state

    private lateinit var titleTextView: TextView
    private lateinit var imageView: ImageView

    override fun getLayout(): Int {
        return R.layout.profile_row_user
    }

    override fun bind(viewHolder: KotlinExtensionsViewHolder, position: Int) {
        titleTextView = viewHolder.findCachedView(R.id.titleTextView) as TextView
        imageView = viewHolder.findCachedView(R.id.imageView) as ImageView

        // Glide is scoped to parentFragment, so the load follows that fragment's lifecycle rather
        // than the image view's context.
        Glide.with(parentFragment)
            .load(data.image.url)
            .transform(
                CircleCrop()
            )
            .transition(DrawableTransitionOptions.withCrossFade())
            .placeholder(data.image.placeholder ?: R.drawable.profile_graphic_user)
            .into(imageView)


        FontStyle.Heading2.applyTo(titleTextView)
        ThemeColor.BlackColor.tintText(titleTextView)
        titleTextView.text = data.titleText

    }

    override fun equals(other: Any?): Boolean {
        // Only another UserRow passes the class check, and it is compared by item.
        return if (this === other) true else if (other?.javaClass != UserRow::class.java) false else if (other is UserRow) item == other.item else super.equals(other)
    }

    override fun hashCode(): Int {
        return Objects.hash(item)
    }

    /**
     * The id comes from the key's hash, so a rebuilt row with the same key keeps its id.
     */
    override fun getId(): Long {
        return item.key().hashCode().toLong()
    }

}
