package app.options

import app.mvp.ComponentModels.ButtonModel

/**
 * Every field defaults to null, so an empty header can be built.
 */
internal data class Header(
    internal val titleText: String? = null,
    internal val locationButton: ButtonModel? = null,
    internal val buttonRight: ButtonModel? = null
)
