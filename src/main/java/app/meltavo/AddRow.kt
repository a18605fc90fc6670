/*
 * Holds an optional title and add button for an add row.
 */
package app.meltavo

import app.mvp.ComponentModels.ButtonModel

data class AddRow(
    val titleText: String? = null,
    val addButton: ButtonModel? = null,
)
