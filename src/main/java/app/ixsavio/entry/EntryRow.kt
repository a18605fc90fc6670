/*
 * Row model wrapping a single text field model for entry input.
 */
package app.ixsavio.entry

import app.mvp.ComponentModels.TextFieldModel

data class EntryRow(val editText: TextFieldModel)
