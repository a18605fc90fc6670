/*
 * Renders the pickup location header, with a title and subtitle taken from a TitledButtonPair.
 * Equality and hashing use that state, so two items holding equal states are equal.
 */
package ui.pickup

import android.widget.TextView
import app.groupie.viewholder.DeprecatedGroupieItem
import app.groupie.viewholder.KotlinExtensionsViewHolder
import app.mvp.ComponentModels
import app.text.spans.FontStyle
import app.ui.theme.ThemeColor
import com.calnolix.calnolix.R
import app.groupie.ViewHolderBase
import kotlinx.android.synthetic.main.pickup_location_detail_header.*
import java.util.Objects

class PickupHeaderItem(val state: ComponentModels.TitledButtonPair) : DeprecatedGroupieItem() {
    /**
     * Filled on each bind; unset before the first one.
     */
    lateinit var titleView: TextView
    lateinit var subtitleView: TextView

    override fun getLayout(): Int {
        return R.layout.pickup_location_detail_header
    }

    override fun bind(viewHolder: ViewHolderBase, position: Int) {
        // The holder must be a KotlinExtensionsViewHolder, or this cast throws ClassCastException.
        val v = viewHolder as KotlinExtensionsViewHolder
        this.titleView = v.titleTextView
        this.subtitleView = v.subtitleTextView

        FontStyle.Heading1.applyTo(this.titleView)
        FontStyle.Paragraph.applyTo(this.subtitleView)
        ThemeColor.BlackColor.tintText(titleView)
        ThemeColor.GrayColor.tintText(subtitleView)

        titleView.text = state.title
        subtitleView.text = state.subtitle
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Needs an exact class match, so subclasses never compare equal.
        if (other?.javaClass != javaClass) return false

        other as? PickupHeaderItem?: return super.equals(other)

        if (state != other.state) return false

        return true
    }

    override fun hashCode(): Int {
        return Objects.hash(state)
    }
}
