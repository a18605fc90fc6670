/*
 * Displays the empty state for the whole list: a heading, a paragraph and a button whose click
 * goes to the EmptyStateListener given at construction. Identity comes from the wrapped item only.
 * The listener takes no part in equals or hashCode, so two rows with equal items but different
 * listeners compare equal. bind reassigns the view fields, restyles them and fills the text from
 * the item's state each time a holder is reused.
 */
package app.log.rows

import android.widget.TextView
import com.calnolix.calnolix.R
import com.calnolix.calnolix.common.views.button.BaseButton
import app.text.spans.FontStyle
import app.groupie.viewholder.KotlinExtensionsViewHolder
import app.lifecycle2.LifecycleAdapter
import app.diary.items.EmptyStateRow
import app.diary.items.LogListItem
import app.ui.theme.ThemeColor
import java.util.Objects

class EmptyStateRowItem(item: LogListItem.EMPTY_STATE, listener: EmptyStateListener): LifecycleAdapter() {

    private val item: LogListItem.EMPTY_STATE
    private val data: EmptyStateRow
    val listener: EmptyStateListener

    private lateinit var emptyStateSubtitleTextView: TextView
    private lateinit var emptyStateTitleTextView: TextView
    private lateinit var emptyStateButton: BaseButton

    init {
        this.item = item
        data = item.state
        this.listener = listener
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other?.javaClass != EmptyStateRowItem::class.java) {
            return false
        }
        return (other as? EmptyStateRowItem)?.let { this.item == it.item } ?: super.equals(other)
    }

    override fun hashCode(): Int {
        return Objects.hash(item)
    }

    override fun getId(): Long {
        return item.id.hashCode().toLong()
    }

    override fun getLayout(): Int {
        return R.layout.log_row_empty_state
    }

    override fun bind(viewHolder: KotlinExtensionsViewHolder, position: Int) {
        super.bind(viewHolder, position)
        emptyStateTitleTextView = viewHolder.containerView.findViewById(R.id.emptyStateTitleTextView)
        emptyStateSubtitleTextView = viewHolder.containerView.findViewById(R.id.emptyStateSubtitleTextView)
        emptyStateButton = viewHolder.containerView.findViewById(R.id.emptyStateButton)

        FontStyle.Heading2.applyTo(emptyStateTitleTextView)
        FontStyle.Paragraph.applyTo(emptyStateSubtitleTextView)

        ThemeColor.BlackColor.tintText(emptyStateTitleTextView);
        ThemeColor.GrayColor.tintText(emptyStateSubtitleTextView);

        // The style is set on every bind so a reused button always ends in the BASE style.
        emptyStateButton.setStyle(BaseButton.ButtonStyle.BASE)
        emptyStateTitleTextView.text = data.titleText
        emptyStateSubtitleTextView.text = data.subtitleText
        emptyStateButton.text = data.button.label
        // setOnClickListener replaces any listener left from an earlier bind, so a click only
        // reaches this row's listener.
        emptyStateButton.setOnClickListener { listener.onAction() }
    }

    /**
     * Callback for the button. onAction takes no arguments, so the receiver cannot tell which row
     * fired it.
     */
    interface EmptyStateListener {
        fun onAction()
    }

    companion object {
        const val NO_FLAGS = 0
    }
}
