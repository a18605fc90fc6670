/*
 * Renders the empty-state row of a search list. bind takes four views from the holder, styles
 * them, fills them from an EmptyStateRow and wires the button through ClickRouter to the
 * EmptyStateListener with the SearchState2 item. Id, equality and hashing rest on item alone, so
 * two instances with different EmptyStateRow content compare equal.
 */
package search.ui

import android.widget.ImageView
import android.widget.TextView
import app.food.list.EmptyStateRow
import app.food.list.SearchState2
import app.groupie.viewholder.KotlinExtensionsViewHolder
import app.lifecycle2.LifecycleAdapter
import app.text.spans.FontStyle
import app.ui.theme.ThemeColor
import com.calnolix.calnolix.R
import com.calnolix.calnolix.common.views.button.BaseButton
import kotlinx.android.synthetic.main.search_row_empty_state.*
import java.util.Objects

class EmptyStateItem(
    val state: EmptyStateRow,
    val item: SearchState2,
    val listener: EmptyStateListener
) : LifecycleAdapter() {
    
    /**
     * Assigned only in bind; reading these before the first bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var titleView: TextView
    lateinit var subtitleView: TextView
    lateinit var actionButton: BaseButton

    lateinit var imageView: ImageView

    override fun getId(): Long {
        // Taken from the identifier's hash, so distinct identifiers can collide and share an id.
        return item.identifier().hashCode().toLong()
    }

    override fun bind(viewHolder: KotlinExtensionsViewHolder, position: Int) {
        super.bind(viewHolder, position)

        this.titleView = viewHolder.titleTextView
        this.subtitleView = viewHolder.subtitleTextView
        this.actionButton = viewHolder.button
        this.imageView = viewHolder.imageView

        FontStyle.Heading2.applyTo(titleView)
        FontStyle.Paragraph.applyTo(subtitleView)
        ThemeColor.BlackColor.tintText(titleView)
        ThemeColor.GrayColor.tintText(subtitleView)
        actionButton.setStyle(BaseButton.ButtonStyle.BASE)

        imageView.setImageResource(state.graphic)
        titleView.text = state.titleText
        subtitleView.text = state.subtitleText
        actionButton.text = state.button.label
        // A new ClickRouter on each bind; its index 0 makes it call listener.onActionClick(item).
        actionButton.setOnClickListener(ClickRouter(this))
    }

    override fun getLayout(): Int {
        return R.layout.search_row_empty_state
    }

    override fun equals(other: Any?): Boolean {

        if (this === other) return true
        // Needs an exact class match, so a subclass instance never equals this item.
        if (other?.javaClass != javaClass) return false

        other as? EmptyStateItem ?: return super.equals(other)

        if (item != other.item) return false

        return true
    }

    override fun hashCode(): Int {
        return Objects.hash(item)
    }

    interface EmptyStateListener {
        fun onActionClick(item: SearchState2)
    }
}
