/*
 * Rebuilds the login screen state from form events. The stored field text and the chosen config
 * feed a builder that regenerates the header and the single form section from scratch. Fields and
 * buttons come from two small helpers that resolve string resources against the reducer's context.
 * The config decides the title, the submit label, which rows appear and the return key of the
 * email field.
 */
package app.login2

import app.mvp.ComponentModels
import app.mvp.ComponentModels.ButtonModel.ButtonState
import app.mvp.ComponentModels.TextFieldModel
import app.reducer.ScreenReducers
import com.calnolix.calnolix.R
import com.calnolix.calnolix.modules.login.state.LoginStateModel
import login.form.ButtonRow
import login.form.EntryRow
import login.form.FieldRow
import login.form.FormEvent
import login.form.FormSection

/**
 * Applies a login form event: a config builds the form for signing in, signing up or resetting a
 * password; typed text is kept in the state; a submit shows the main button loading until the
 * request's result (any other event) ends it.
 */
fun ScreenReducers.reduceLogin(state: LoginStateModel, event: FormEvent) {
    // Typed text only updates the stored value and does not rebuild the form. ItemAdded or
    // ItemRemoved rebuilds the form with the submit button loading. Every other event rebuilds it
    // with the button in its standard state.
    when (event) {
        is FormEvent.ConfigUpdate -> {
            // The config is stored before the build so that the builder reads the new one. A
            // prefilled config also seeds the email field; other configs keep the email already
            // held.
            state.config.value = event.config
            (event.config as? LoginStateModel.Config.PrefilledConfig)?.let { state.email.value = it.email }
            buildLoginForm(state, false)
        }
        is FormEvent.ItemChanged -> when (event.item) {
            is FieldRow.NAME -> state.name.value = event.text
            is FieldRow.EMAIL -> state.email.value = event.text
            is FieldRow.PASSWORD -> state.password.value = event.text
            else -> Unit
        }
        is FormEvent.ItemAdded, is FormEvent.ItemRemoved -> buildLoginForm(state, true)
        else -> buildLoginForm(state, false)
    }
}

/**
 * Header and sections are replaced wholesale on every call, so the rows always carry the currently
 * stored name, email and password text.
 */
private fun ScreenReducers.buildLoginForm(state: LoginStateModel, loading: Boolean) {
    // A null config is treated as sign in.
    val config = state.config.value ?: LoginStateModel.Config.DefaultConfig
    val title = when (config) {
        LoginStateModel.Config.DefaultConfig -> R.string.login_header_title_sign_in
        LoginStateModel.Config.EmptyConfig -> R.string.login_header_title_sign_up
        is LoginStateModel.Config.PrefilledConfig -> R.string.login_header_title_reset_password
    }
    state.header.value = ComponentModels.TitledButtonPair(
        title = context.getString(title),
        trailingButton = ComponentModels.ButtonModel(badgeCount = R.drawable.common_arrow_back_extended)
    )
    val name = field("name", state.name.value, R.string.login_hint_name, TextFieldModel.InputType.TextSentencesInputType,
        TextFieldModel.ReturnKeyType.ReturnKeyNext, R.drawable.common_icon_pencil_color)
    // In the prefilled (reset) form, email is the only field, so its key is Done. Otherwise Next
    // moves on to the password.
    val email = field("email", state.email.value, R.string.login_hint_email, TextFieldModel.InputType.EmailInputType,
        if (config is LoginStateModel.Config.PrefilledConfig) TextFieldModel.ReturnKeyType.ReturnKeyDone
        else TextFieldModel.ReturnKeyType.ReturnKeyNext, R.drawable.common_icon_log_color)
    val password = field("password", state.password.value, R.string.login_hint_password,
        TextFieldModel.InputType.PasswordInputType, TextFieldModel.ReturnKeyType.ReturnKeyDone, R.drawable.common_icon_lock_color)
    val submit = button(
        when (config) {
            LoginStateModel.Config.DefaultConfig -> R.string.login_button_sign_in
            LoginStateModel.Config.EmptyConfig -> R.string.login_button_sign_up
            is LoginStateModel.Config.PrefilledConfig -> R.string.login_button_reset_password
        },
        if (loading) ButtonState.LOADING else ButtonState.STANDARD
    )
    // Sign in shows email, password, submit, Facebook and forgot-password rows. Sign up puts the
    // name first and swaps forgot-password for privacy policy. Reset shows only email and submit.
    val items = when (config) {
        LoginStateModel.Config.DefaultConfig -> listOf(
            FieldRow.EMAIL(email), FieldRow.PASSWORD(password), FieldRow.EMAIL_BUTTON(submit),
            FieldRow.FACEBOOK_BUTTON(button(R.string.login_button_facebook_sign_in)),
            FieldRow.FORGOT_PASSWORD_BUTTON(button(R.string.login_button_forgot_password))
        )
        LoginStateModel.Config.EmptyConfig -> listOf(
            FieldRow.NAME(name), FieldRow.EMAIL(email), FieldRow.PASSWORD(password), FieldRow.EMAIL_BUTTON(submit),
            FieldRow.FACEBOOK_BUTTON(button(R.string.login_button_facebook_sign_up)),
            FieldRow.PRIVACY_POLICY_BUTTON(button(R.string.login_button_privacy_policy))
        )
        is LoginStateModel.Config.PrefilledConfig -> listOf(FieldRow.EMAIL(email), FieldRow.EMAIL_BUTTON(submit))
    }
    // All rows go into a single form section.
    state.sections.value = listOf(FormSection.FORM(items))
}

/**
 * The hint resource is resolved to text here, and id tags the field as name, email or password.
 */
private fun ScreenReducers.field(
    id: String, text: String?, hint: Int, inputType: TextFieldModel.InputType,
    returnKey: TextFieldModel.ReturnKeyType, icon: Int
) = EntryRow(TextFieldModel(text, context.getString(hint), returnKey, inputType, id = id), icon)

/**
 * Buttons default to the standard state, so only the submit button, which is passed a state, can
 * show loading.
 */
private fun ScreenReducers.button(label: Int, buttonState: ButtonState = ButtonState.STANDARD) =
    ButtonRow(ComponentModels.ButtonModel(context.getString(label), currentState = buttonState))
