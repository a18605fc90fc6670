/*
 * Holds one text field model as the state of an entry row.
 */
package app.listrows

import app.mvp.ComponentModels.TextFieldModel

data class EntryRow(val editText: TextFieldModel)
