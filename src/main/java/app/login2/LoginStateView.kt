/*
 * Contract for the login state holder. It exposes the login state model, takes button, link and
 * item taps from form rows, and shows login prompts and navigation arguments.
 */
package app.login2

import app.mvp.BaseView
import app.mvp.ComponentModels
import com.calnolix.calnolix.modules.login.state.LoginStateModel
import login.form.FieldRow

interface LoginStateView: BaseView {
    fun showLoginPrompt(alert: LoginBaseView);

    fun onButtonClick(buttonModel: ComponentModels.ButtonModel, item: FieldRow)
    fun onLinkClick(linkModel: ComponentModels.TextFieldModel, link: String?, item: FieldRow)
    val state: LoginStateModel
    fun onItemClick(
        text: ComponentModels.TextFieldModel,
        item: FieldRow
    )

    fun showArgs(args: LoginFragmentArgs)
}
