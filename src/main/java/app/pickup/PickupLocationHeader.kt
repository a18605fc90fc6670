/*
 * Builds a list header row that shows a title and subtitle taken from a TitledButtonPair.
 * getLayout names the layout, and bind looks up both text views, styles and tints them, then
 * copies the state's text into them. Equality and hash depend only on state, so two headers
 * holding equal state count as the same item.
 */
package app.pickup

import android.widget.TextView
import app.groupie.viewholder.DeprecatedGroupieItem
import app.groupie.viewholder.KotlinExtensionsViewHolder
import app.mvp.ComponentModels
import app.text.spans.FontStyle.Heading1
import app.text.spans.FontStyle.Paragraph
import app.ui.theme.ThemeColor.BlackColor
import app.ui.theme.ThemeColor.GrayColor
import com.calnolix.calnolix.R
import app.groupie.ViewHolderBase
import java.util.Objects

class PickupLocationHeader(val state: ComponentModels.TitledButtonPair) : DeprecatedGroupieItem() {

    /**
     * Assigned on every bind; reading either view before the first bind throws.
     */
    lateinit var titleTextView: TextView
    lateinit var subtitleTextView: TextView

    override fun getLayout() = R.layout.pickup_location_detail_header

    override fun bind(viewHolder: ViewHolderBase, position: Int) {

        // The cast throws if the list passes in any other view holder type.
        val viewHolder2 = viewHolder as KotlinExtensionsViewHolder

        titleTextView = viewHolder2.findCachedView(R.id.titleTextView) as TextView
        subtitleTextView = viewHolder2.findCachedView(R.id.subtitleTextView) as TextView

        Heading1.applyTo(titleTextView)
        Paragraph.applyTo(subtitleTextView)

        BlackColor.tintText(titleTextView)
        GrayColor.tintText(subtitleTextView)

        titleTextView.text = state.title
        subtitleTextView.text = state.subtitle
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // This is an exact class match, so a subclass instance never equals a
        // PickupLocationHeader.
        if (other?.javaClass != PickupLocationHeader::class.java) return false

        return when (other) {
            is PickupLocationHeader -> {
                state == other.state
            }
            else -> super.equals(other)
        }
    }

    override fun hashCode(): Int {
        return Objects.hash(state)
    }
}
