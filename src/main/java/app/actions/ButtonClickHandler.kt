package app.actions

import android.view.View
import app.login.rows.ButtonRow

/**
 * Hands a click on a login button row to its listener, with the row's button and field.
 */
class ButtonClickHandler(
    private val listener: ButtonRow.ButtonClickListener,
    private val row: ButtonRow
) : View.OnClickListener {
    override fun onClick(v: View) {
        listener.onButtonClick(row.state.button, row.item)
    }
}
