/*
 * Presenter contract the contact entry fragment calls: it exposes the screen state, takes the
 * message view, and receives saves and per-field text edits.
 */
package app.contactentry

import app.contactentry.state.ContactField
import app.contactentry.state.ContactScreenState
import app.mvp.BaseView
import app.mvp.ComponentModels

interface ContactEntryView: BaseView {

    val state: ContactScreenState

    fun attachView(view: ContactEntryMessageView)

    fun save()

    fun onTextChanged(uiComponent: ComponentModels.TextFieldModel,
                      newValue: String?,
                      action: ContactField)
}
