/*
 * A form row: optional label, text field and unit button, plus a lock flag.
 */
package app.zenvodex.reducer

import app.mvp.ComponentModels.TextFieldModel

data class Row(
    var titleText: String? = null,
    var editText: TextFieldModel? = null,
    var button: UnitButton? = null,
    val isLocked: Boolean
)
