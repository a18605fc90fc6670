/*
 * Pairs a row's text field with its label and lock button.
 */
package app.dorratix

import app.mvp.ComponentModels

data class EntryRow(
    val editText: ComponentModels.TextFieldModel,
    val titleText: CharSequence,
    val button: ComponentModels.ButtonModel
)
