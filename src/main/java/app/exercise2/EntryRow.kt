/*
 * Row model for an entry section that holds a single text field.
 */
package app.exercise2

import app.mvp.ComponentModels

data class EntryRow(
    val editText: ComponentModels.TextFieldModel
)
