/*
 * Groupie list row that shows a pair of texts from an entry row, the left one black and the right
 * one gray, both in the Body2 font. Equality, hashing and the id come only from the chart state
 * passed as item. The entry row's texts take no part in them, so two rows over equal chart states
 * compare equal even when their texts differ.
 */
package app.measurement

import android.widget.TextView
import app.ixsavio.chart.ChartViewState
import app.ixsavio.chart.EntryRow
import app.text.spans.FontStyle
import app.ui.theme.ThemeColor
import com.calnolix.calnolix.R
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import java.util.Objects

class IxsaVioEntryItem(
        internal val item: ChartViewState,
        private val state: EntryRow
) : Item() {

    private lateinit var titleLeftView: TextView
    private lateinit var titleRightView: TextView

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val holder = viewHolder as GroupieViewHolder

        titleLeftView = holder.findCachedView(R.id.titleTextViewLeft) as TextView
        titleRightView = holder.findCachedView(R.id.titleTextViewRight) as TextView

        FontStyle.Body2.applyTo(titleLeftView)
        FontStyle.Body2.applyTo(titleRightView)

        // Styling runs before the texts are set, and it runs on every bind.
        ThemeColor.BlackColor.tintText(titleLeftView)
        ThemeColor.GrayColor.tintText(titleRightView)

        titleLeftView.text = state.titleLeftText
        titleRightView.text = state.titleRightText
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other?.javaClass != IxsaVioEntryItem::class.java)
            return false

        return if (other is IxsaVioEntryItem) {
            item == other.item
        } else {
            super.equals(other)
        }
    }

    override fun hashCode(): Int {
        return Objects.hash(item)
    }

    override fun getId(): Long {
        // Uses the index's hash, so every entry row built on a state with the same index gets the
        // same id.
        return item.index.hashCode().toLong()
    }

    override fun getLayout(): Int {
        return R.layout.body_measurement_row_entry
    }
}
