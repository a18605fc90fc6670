/*
 * Holds an entry row's display state: an optional title and its editable text field model.
 */
package logsection

import app.mvp.ComponentModels

data class EntryRow(val title: CharSequence?, val editText: ComponentModels.TextFieldModel)
