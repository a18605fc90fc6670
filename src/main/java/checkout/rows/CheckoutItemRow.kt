/*
 * Binds one checkout line item into the checkout_row_item layout. Each bind looks up the title,
 * subtitle and icon views, stores them in the public fields, applies fixed colors and fonts,
 * copies the texts from state and loads state.icon with Glide. The event item decides identity,
 * since equality, hash and id are all taken from it, while state only feeds what is drawn.
 */
package checkout.rows

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.checkout2.CheckoutEvent2
import app.checkout2.ItemRow
import app.groupie.ViewHolderBase
import app.groupie.viewholder.DeprecatedGroupieItem
import app.groupie.viewholder.KotlinExtensionsViewHolder
import app.text.spans.FontStyle
import app.ui.theme.ThemeColor
import blogDetail.ImageLoadHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.calnolix.calnolix.R
import java.util.Objects

class CheckoutItemRow(
    val item: CheckoutEvent2,
    val state: ItemRow,
) : DeprecatedGroupieItem() {

    override fun bind(viewHolder: ViewHolderBase, position: Int) {
        // Throws ClassCastException for any other holder type; the smart cast is what makes
        // findCachedView available below.
        viewHolder as KotlinExtensionsViewHolder

        // Only resolved; the root layout itself is not styled here.
        val rootLayout = viewHolder.findCachedView(R.id.rootLayout) as ConstraintLayout
        titleTextView = viewHolder.findCachedView(R.id.titleTextView) as TextView
        subtitleTextView = viewHolder.findCachedView(R.id.subtitleTextView) as TextView
        iconImageView = viewHolder.findCachedView(R.id.iconImageView) as ImageView

        ThemeColor.BlackColor.tintText(titleTextView)
        ThemeColor.GrayColor.tintText(subtitleTextView)
        // With a null iconColor no tint is applied here, so the image keeps whatever tint the view
        // already had.
        state.iconColor?.tintImage(iconImageView)

        FontStyle.Body2.applyTo(titleTextView)
        FontStyle.Paragraph.applyTo(subtitleTextView)

        titleTextView.text = state.titleText
        subtitleTextView.text = state.subtitleText

        // Transform the loaded icon before the placeholder is applied.
        val request = Glide.with(iconImageView).load(state.icon).optionalFitCenter()
        (ImageLoadHelper.loadImageWithPlaceholder(request, R.color.clear) as RequestBuilder<*>).into(iconImageView)
        // A null or empty subtitle hides the view with GONE so it takes no space; it is set on
        // every bind because RecyclerView reuses views.
        subtitleTextView.visibility = if (state.subtitleText.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    override fun getLayout() = R.layout.checkout_row_item

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        return if (other is CheckoutItemRow) {
            item == other.item
        } else {
            super.equals(other)
        }
    }

    override fun hashCode(): Int {
        return Objects.hash(item)
    }

    /**
     * Ids come from the event name's hash, so two rows whose events share a name get the same id.
     */
    override fun getId() = item.eventName.hashCode().toLong()

    /**
     * Assigned on each bind; reading them before the first bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var titleTextView: TextView
    lateinit var subtitleTextView: TextView
    lateinit var iconImageView: ImageView
}
