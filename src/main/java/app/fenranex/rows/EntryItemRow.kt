/*
 * Shows an entry of a log section as a Groupie row with a title and an edit field. bind styles the
 * title and picks colors by whether the field is enabled. It then copies the hint, text, return
 * key, input type, visibility and key listener from the row state, and attaches editTextListener
 * only after that. unbind clears the field's watchers and editor action listener before the view
 * is reused. Equality and hash depend only on the wrapped item, not on the listener.
 */
package app.fenranex.rows

import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.text.spans.FontStyle
import app.ui.theme.ThemeColor
import app.util.setTextIfChanged
import com.calnolix.calnolix.R
import com.calnolix.calnolix.common.views.editText.BaseEditText
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import logsection.EntryRow
import logsection.LogSectionItem
import java.util.Objects

class EntryItemRow(
    val item: LogSectionItem.ENTRY,
    val editTextListener: TextWatcher
) : Item() {

    val content: EntryRow = item.state

    lateinit var titleView: TextView
    lateinit var editText: BaseEditText
    lateinit var rootLayout: ConstraintLayout

    override fun getLayout(): Int = R.layout.meal_section_creator_row_entry
    override fun getId(): Long = item.stableId().hashCode().toLong()

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        titleView = viewHolder.findCachedView(R.id.titleTextView) as TextView
        editText = viewHolder.findCachedView(R.id.editText) as BaseEditText
        rootLayout = viewHolder.findCachedView(R.id.rootLayout) as ConstraintLayout

        ThemeColor.BlackColor.tintText(titleView)
        FontStyle.Body2.applyTo(titleView)
        titleView.text = content.title


        // A disabled field is shown in red, with RedColor text and the 60 percent red hint. An
        // enabled field gets BlackColor text and a LightGrayColor hint.
        val enabled = content.editText.enabled
        val hintTint = if (enabled) ThemeColor.LightGrayColor else ThemeColor.ResourceColor(
            R.color.calnolix_red_60pc)
        val textTint = if (enabled) ThemeColor.BlackColor else ThemeColor.RedColor


        textTint.tintText(editText)
        hintTint.tintHint(editText)
        FontStyle.Body2.applyTo(editText)

        // Forward long presses to the row layout
        editText.setOnLongClickListener(RowLongClickForwarder(this))

        val rowEditText = content.editText
        editText.hint = rowEditText.hint
        editText.setTextIfChanged(rowEditText.text)
        editText.imeOptions = rowEditText.returnKeyType.imeOptions
        editText.setRawInputType(rowEditText.inputType.inputFlags)
        // A field that is not editable is removed from the layout with GONE, leaving only the
        // title, though its hint and text are still bound.
        editText.visibility = if (rowEditText.editable) View.VISIBLE else View.GONE

        // When keyListener is null, the view keeps the key listener it already has.
        rowEditText.keyListener?.let { editText.keyListener = it }

        // The listener is added last, after the text is set, and again on every bind, so unbind
        // must clear it before the view shows another row.
        editText.addTextChangedListener(editTextListener)
    }

    override fun unbind(holder: GroupieViewHolder) {
        super.unbind(holder)
        editText.clearTextWatchers()
        editText.setOnEditorActionListener(null)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != EntryItemRow::class.java) return false
        return if (other is EntryItemRow) item == other.item else super.equals(other)
    }
    override fun hashCode(): Int {
        return Objects.hash(item)
    }

}
