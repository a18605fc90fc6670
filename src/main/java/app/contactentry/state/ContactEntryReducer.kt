/*
 * Applies one contact-screen action to the state's live values, then rebuilds the header and the
 * three entry rows from the current user and saving flag. Every action except ItemEdited falls
 * through to that rebuild, while an edit only replaces the stored user. The saving flag links the
 * two halves: while it is true the save button shows its loading state and all three fields are
 * disabled.
 */
package app.contactentry.state

import app.mvp.ComponentModels
import app.mvp.ComponentModels.TextFieldModel
import app.reducer.ScreenReducers
import com.calnolix.calnolix.R
import com.calnolix.calnolix.models.user.UserModel

/** The contact entry screen: the user's name and phone, with a save button in the header. */
fun ScreenReducers.reduce(state: ContactScreenState, action: ContactAction) {
    when (action) {
        ContactAction.Cancel -> state.isLoading.value = true
        ContactAction.Clear -> {
            state.isLoading.value = false
            state.isSaving.value = false
        }
        ContactAction.Retry -> {
            // Retry marks the form as validated and starts saving, so the rebuild below shows the
            // loading button and locked fields.
            state.didValidate.value = true
            state.isSaving.value = true
        }
        ContactAction.Back, ContactAction.Done -> state.isSaving.value = false
        is ContactAction.UserLoaded -> {
            // A null user is replaced by an empty UserModel, so state.user is set even when
            // nothing was loaded.
            state.user.value = action.user ?: UserModel()
            state.isLoading.value = false
        }
        is ContactAction.ItemEdited -> {
            val user = (state.user.value ?: UserModel()).copy()
            when (action.item) {
                is ContactField.FirstName -> user.firstName = action.key
                is ContactField.LastName -> user.lastName = action.key
                is ContactField.PhoneNumber -> user.phoneNumber = action.key
            }
            // Only the user changes: the rows already show what was typed.
            state.user.value = user
            return
        }
    }
    // A null isSaving counts as not saving.
    val saving = state.isSaving.value == true
    state.header.value = ComponentModels.TitledButtonPair(
        title = context.getString(R.string.contact_entry_header_title),
        leadingButton = ComponentModels.ButtonModel(
            label = context.getString(R.string.common_save).uppercase(),
            currentState = if (saving) ComponentModels.ButtonModel.ButtonState.LOADING else ComponentModels.ButtonModel.ButtonState.STANDARD
        ),
        trailingButton = ComponentModels.ButtonModel(badgeCount = R.drawable.common_arrow_back_extended)
    )
    val user = state.user.value
    // Only the two name rows get the Next return key; the phone row sets a phone input type
    // instead.
    val next = TextFieldModel.ReturnKeyType.ReturnKeyNext
    state.sections.value = listOf(ContactSectionBase.ContactList(listOf(
        ContactField.FirstName(EntryRow(TextFieldModel(user?.firstName, context.getString(R.string.contact_entry_hint_first_name), next, enabled = !saving))),
        ContactField.LastName(EntryRow(TextFieldModel(user?.lastName, context.getString(R.string.contact_entry_hint_last_name), next, enabled = !saving))),
        ContactField.PhoneNumber(EntryRow(TextFieldModel(user?.phoneNumber, context.getString(R.string.contact_entry_hint_phone_number),
            inputType = TextFieldModel.InputType.PhoneInputType, enabled = !saving))),
    )))
}
