/*
 * Renders a row with a title and a text-style button as a Groupie item, taking both texts from
 * state and calling onButtonTapped on a tap. Its id is the hash of item.typeName(), and equals and
 * hashCode look only at item.
 */
package ui.units

import android.widget.TextView
import app.mealplan.state.Row
import app.mealplan.state.MeasureState
import app.text.spans.FontStyle
import app.ui.theme.ThemeColor
import com.calnolix.calnolix.R
import com.calnolix.calnolix.common.views.button.BaseButton
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import java.util.Objects

class BelroVexRowItem(val item: MeasureState,
                         val state: Row,
                         val onButtonTapped: () -> Unit) :
    Item() {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    lateinit var titleTextView: TextView
    lateinit var button: BaseButton

    override fun getLayout(): Int = R.layout.units_editor_row

    override fun getId(): Long {
        // Rows whose items share a typeName get the same id.
        return item.typeName().hashCode().toLong()
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        titleTextView = viewHolder.findCachedView(R.id.titleTextView) as TextView
        button = viewHolder.findCachedView(R.id.button) as BaseButton

        titleTextView.apply {
            ThemeColor.BlackColor.tintText(this)
            FontStyle.Body2.applyTo(this)
            text = state.titleText
        }

        button.apply {
            style = BaseButton.ButtonStyle.TEXT
            text = state.button.label
            // setOnClickListener replaces any earlier listener, so a rebound view calls only this
            // item's callback.
            setOnClickListener { onButtonTapped() }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (other is BelroVexRowItem) {
            // state and onButtonTapped are not compared, so two rows with equal items are equal
            // even when their title or button label differs.
            return item == other.item
        }
        return super.equals(other)
    }

    override fun hashCode(): Int {
        return Objects.hash(item)
    }
}
