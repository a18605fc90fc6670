/*
 * Shows an empty-orders placeholder as a list row. On each bind it looks up the title, subtitle
 * and button views from the holder, styles them, fills them from the state's emptyStateView and
 * sends button taps to the listener. Equality, hash and id all come from the wrapped state, so the
 * list can match rows across updates.
 */
package profile.rows

import android.widget.TextView
import app.dashboard.ScreenState
import app.groupie.viewholder.DeprecatedGroupieItem
import app.groupie.viewholder.KotlinExtensionsViewHolder
import app.mvp.ComponentModels
import app.text.spans.FontStyle
import app.ui.theme.ThemeColor
import com.calnolix.calnolix.R
import com.calnolix.calnolix.common.views.button.BaseButton
import java.util.Objects

class EmptyOrdersRow(val item: ScreenState.EmptyOrdersState, val listener: EmptyStateListener) : DeprecatedGroupieItem() {

    /**
     * These are reassigned on every bind, so they always point at the views of the holder bound
     * most recently.
     */
    private lateinit var titleTextView: TextView
    private lateinit var subtitleTextView: TextView
    private lateinit var button: BaseButton

    override fun getLayout(): Int {
        return R.layout.profile_row_empty_state_orders
    }

    override fun bind(viewHolder: KotlinExtensionsViewHolder, position: Int) {
        titleTextView = viewHolder.findCachedView(R.id.titleTextView) as TextView
        subtitleTextView = viewHolder.findCachedView(R.id.subtitleTextView) as TextView
        button = viewHolder.findCachedView(R.id.button) as BaseButton

        // Fonts and colors are applied on every bind rather than once, so each bind leaves the
        // views with the same look whatever they showed before.
        FontStyle.Heading2.applyTo(titleTextView)
        FontStyle.Paragraph.applyTo(subtitleTextView)

        ThemeColor.BlackColor.tintText(titleTextView)
        ThemeColor.GrayColor.tintText(subtitleTextView)

        titleTextView.text = item.emptyStateView.titleText
        subtitleTextView.text = item.emptyStateView.subtitleText
        button.setStyle(BaseButton.ButtonStyle.BASE)
        button.text = item.emptyStateView.button.label
        // The tap hands back both the button model and this row's state, so the listener can tell
        // which button and which row were tapped.
        button.setOnClickListener { listener.onItemClick(item.emptyStateView.button, item) }
    }

    override fun equals(other: Any?): Boolean {
        // A null or a different runtime class fails the javaClass check, so only two
        // EmptyOrdersRow instances can compare, and they compare by item.
        return if (this === other) true else if (other?.javaClass != EmptyOrdersRow::class.java) false else if (other is EmptyOrdersRow) item == other.item else super.equals(other)
    }

    override fun hashCode(): Int {
        return Objects.hash(item)
    }

    /**
     * The key's Int hash is widened to Long, so rows whose states share a key get the same id.
     */
    override fun getId(): Long {
        return item.key().hashCode().toLong()
    }

    interface EmptyStateListener {
        fun onItemClick(button: ComponentModels.ButtonModel, row: ScreenState)
    }

    companion object {
        const val viewType: Int = 0
    }
}
