/*
 * Wraps one text field model as the state of a contact field.
 */
package app.contactentry.state

import app.mvp.ComponentModels

data class EntryRow(val editText: ComponentModels.TextFieldModel)
