/*
 * Wraps one text field model as an address row.
 */
package app.locationsearch

import app.mvp.ComponentModels

data class AddressRow (
    val editText: ComponentModels.TextFieldModel
)
