/*
 * Sends a tap on the privacy policy button to the fragment's view model. Nothing happens while the
 * view model is null.
 */
package app.login2

import app.login.rows.ButtonRow
import app.mvp.ComponentModels
import com.calnolix.calnolix.modules.login.LoginFragment
import login.form.FieldRow

class FirstItemButtonListener(private val fragment: LoginFragment) : ButtonRow.ButtonClickListener {
    override fun onButtonClick(button: ComponentModels.ButtonModel, item: FieldRow) {
        fragment.viewModel?.onButtonClick(button, item)
    }

}
