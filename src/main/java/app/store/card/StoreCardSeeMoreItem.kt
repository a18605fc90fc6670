/*
 * Renders a see-more card in a Groupie list from the SeeMoreCard view model held by a
 * ListItem.SeeMoreItem. Identity and equality both come from that item: getId hashes its stableId
 * and equals compares items. bind looks up three views and applies the title, optional icon,
 * primary-color stroke and tints, and heading font.
 */
package app.store.card

import android.widget.ImageView
import android.widget.TextView
import app.screen.ScreenUtils
import app.shop.ListItem
import app.shop.SeeMoreCard
import app.text.spans.FontStyle
import app.ui.theme.ThemeColor
import com.calnolix.calnolix.R
import com.google.android.material.card.MaterialCardView
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import java.util.Objects

internal class StoreCardSeeMoreItem(
    val item: ListItem.SeeMoreItem,
) : Item() {

    private lateinit var arrowCardView: MaterialCardView
    private lateinit var arrowImageView: ImageView
    private lateinit var titleTextView: TextView

    private val content: SeeMoreCard = item.viewModel

    override fun getLayout(): Int = R.layout.store_card_see_more

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != StoreCardSeeMoreItem::class.java) return false
        return if (other is StoreCardSeeMoreItem) {
            item == other.item
        } else {
            super.equals(other)
        }
    }

    override fun hashCode(): Int = Objects.hash(item)

    /**
     * Items with equal stableId values get equal ids, so the adapter treats them as the same row.
     */
    override fun getId(): Long = item.stableId.hashCode().toLong()

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        arrowCardView = viewHolder.findCachedView(R.id.arrowCardView) as MaterialCardView
        arrowImageView = viewHolder.findCachedView(R.id.arrowImageView) as ImageView
        titleTextView = viewHolder.findCachedView(R.id.titleTextView) as TextView

        // When icon is null, the image view keeps the drawable it already had, such as one from
        // the layout or from an earlier bind of a recycled holder.
        content.icon?.let { iconResource ->
            arrowImageView.setImageResource(iconResource)
        }

        titleTextView.text = content.title
        // The redraw is queued on the view's message queue, so it runs after this bind returns
        // rather than during it.
        arrowCardView.post {
            arrowCardView.invalidate()
        }

        ThemeColor.PrimaryColor.apply {
            applyCardStroke(arrowCardView, ScreenUtils.dpToPx(1.5f))
            tintText(titleTextView)
            tintImage(arrowImageView)
        }

        FontStyle.Heading3.applyTo(titleTextView)
    }

    companion object {
        const val viewType: Int = 0
    }

}
