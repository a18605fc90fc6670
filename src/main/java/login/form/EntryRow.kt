/*
 * Pairs a text field model with an integer icon for text-entry field rows.
 */
package login.form

import app.mvp.ComponentModels

data class EntryRow( val editText: ComponentModels.TextFieldModel, val icon: Int)
