/*
 * Listens for keyboard editor actions on a text field and forwards them to the row it was built
 * for. Each constructor stores a kind code and the row, and onEditorAction casts the target back
 * by that kind. It acts only when the action ID equals the field's configured imeOptions.
 */
package app.form.rows

import android.view.KeyEvent
import android.widget.TextView
import app.login.rows.EditTextRow
import login.form.FieldRow

// Serves two rows; the constructor used decides which branch handles the action.
class EditorActionHandler : TextView.OnEditorActionListener {
    val kind: Int
    val target: Any

    constructor(row: QuantityRow) {
        kind = 0
        target = row
    }

    constructor(row: EditTextRow) {
        kind = 1
        target = row
    }

    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        when (kind) {
            0 -> {
                val row = target as QuantityRow
                val field = row.rowState.editText
                if (actionId == row.editText.imeOptions) {
                    row.listener.onQuantityChanged(field)
                    return true
                }
                return false
            }
            else -> {
                val row = target as EditTextRow
                if (actionId == row.binding.editText.imeOptions) {
                    row.editTextEventListener.onFieldEvent(row.state.editText, row.item)
                    // Only password rows report the action as consumed; for other rows, returning
                    // false lets the system still run its default editor-action handling after the
                    // event is forwarded.
                    return row.item is FieldRow.PASSWORD
                }
                return false
            }
        }
    }
}
