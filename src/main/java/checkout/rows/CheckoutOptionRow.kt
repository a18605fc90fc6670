/*
 * Draws one distribution method option into the checkout_row_option layout, reading its texts and
 * icon from the state of a DistributionMethodSelected event. The check mark and the subtitle share
 * one visibility, so both show or both hide. Equality, hash and id all come from item.
 */
package checkout.rows

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.checkout2.CheckoutEvent2
import app.groupie.ViewHolderBase
import app.groupie.viewholder.DeprecatedGroupieItem
import app.groupie.viewholder.KotlinExtensionsViewHolder
import com.calnolix.calnolix.R
import java.util.Objects

class CheckoutOptionRow(
    val item: CheckoutEvent2,
) : DeprecatedGroupieItem() {

    override fun bind(viewHolder: ViewHolderBase, position: Int) {
        viewHolder as KotlinExtensionsViewHolder

        val titleTextView = viewHolder.findCachedView(R.id.titleTextView) as TextView
        val subtitleTextView = viewHolder.findCachedView(R.id.subtitleTextView) as TextView
        val iconImageView = viewHolder.findCachedView(R.id.iconImageView) as ImageView
        val checkmarkImageView = viewHolder.findCachedView(R.id.checkmarkImageView) as ImageView

        // The option's row state: its icon, its name and a check mark as subtitle when chosen.
        val state = (item as? CheckoutEvent2.DistributionMethodSelected)?.state
        titleTextView.text = state?.titleText
        subtitleTextView.text = state?.subtitleText
        subtitleTextView.visibility = if (state?.subtitleText.isNullOrEmpty()) View.GONE else View.VISIBLE
        // An icon of 0 is treated as no resource and skipped, leaving the current image in place.
        if (state != null && state.icon != 0) iconImageView.setImageResource(state.icon)
        checkmarkImageView.visibility = subtitleTextView.visibility
    }

    override fun getLayout() = R.layout.checkout_row_option

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        return if (other is CheckoutOptionRow) {
            item == other.item
        } else {
            super.equals(other)
        }
    }

    override fun hashCode(): Int {
        return Objects.hash(item)
    }

    /**
     * Ids come from the event name's hash, so events with the same name give the same id.
     */
    override fun getId() = item.eventName.hashCode().toLong()
}
