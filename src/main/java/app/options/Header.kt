/*
 * Holds the store selector header's title text and its two optional buttons.
 */
package app.options

import app.mvp.ComponentModels.ButtonModel

data class Header(
    val titleText: String? = null,
    val locationButton: ButtonModel? = null,
    val buttonRight: ButtonModel? = null
)
