/*
 * Binds an editable entry row. The EntryRow state supplies the hint, text, keyboard options and
 * enabled flag, and the EntryRowState subtype picks the text color. bind styles the BaseEditText
 * and attaches the shared TextWatcher. unbind removes the watchers and the editor action listener,
 * so bind and unbind must alternate for each view. As in the button row, list identity follows
 * item.typeName(), and equality looks only at item, not at state or the watcher.
 */
package app.exerciseentry

import android.text.TextWatcher
import app.exercise2.EntryRow
import app.exercise2.EntryRowState
import app.text.spans.FontStyle
import app.ui.theme.ThemeColor
import app.util.setTextIfChanged
import com.calnolix.calnolix.R
import com.calnolix.calnolix.common.views.editText.BaseEditText
import java.util.Objects
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

class ExerciseEntryEditItem(
    val item: EntryRowState,
    val state: EntryRow,
    val editTextListener: TextWatcher
) : Item() {

    override fun getLayout(): Int = R.layout.exercise_entry_row_entry

    override fun getId(): Long = item.typeName().hashCode().toLong()

    override fun equals(other: Any?): Boolean {
        if (other === this)
            return true

        if (other?.javaClass != javaClass)
            return false

        return if (other is ExerciseEntryEditItem) {
            item == other.item
        } else super.equals(other)
    }

    override fun hashCode(): Int {
        return Objects.hash(item)
    }

    lateinit var editText: BaseEditText

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        editText = viewHolder.findCachedView(R.id.editText) as BaseEditText

        val enabled = state.editText.enabled

        // A disabled row shows its hint in the 60 percent red resource instead of light gray.
        val inputColor = if (enabled) {
            ThemeColor.LightGrayColor
        } else {
            ThemeColor.ResourceColor(R.color.calnolix_red_60pc)
        }

        val textColor = if (enabled) {
            // This when is an expression with no else, so it compiles only while these three cases
            // cover every EntryRowState; a new subtype needs a branch here.
            when (item) {
                is EntryRowState.ExerciseEntry2 -> ThemeColor.BlackColor
                is EntryRowState.CalorieEntry -> ThemeColor.BlackColor
                is EntryRowState.TimeEntry -> ThemeColor.PrimaryColor
            }
        } else {
            ThemeColor.RedColor
        }

        textColor.tintText(editText)
        inputColor.tintHint(editText)
        FontStyle.Heading1.applyTo(editText)

        editText.apply {
            val model = state.editText

            hint = model.hint
            editText.setTextIfChanged(model.text)
            imeOptions = model.returnKeyType.imeOptions
            // setRawInputType changes the input flags without replacing the key listener. A
            // non-null model keyListener then overrides it, and a null keeps the current one.
            setRawInputType(model.inputType.inputFlags)

            model.keyListener?.let {
                setKeyListener(it)
            }

            // The watcher is added on every bind, so it is only removed if unbind's
            // clearTextWatchers call runs before this view is bound again.
            addTextChangedListener(editTextListener)
        }
    }

    override fun unbind(viewHolder: GroupieViewHolder) {
        super.unbind(viewHolder)

        // editText is lateinit, so calling unbind before any bind throws.
        editText.clearTextWatchers()
        editText.setOnEditorActionListener(null)
    }
}
