/*
 * Holds the header's optional title text and right-hand button model, both defaulting to null.
 */
package locationselector

import app.mvp.ComponentModels.ButtonModel

data class HeaderData(
    val titleText: String? = null,
    val buttonRight: ButtonModel? = null
) {
    override fun toString(): String = "Header(titleText=$titleText, buttonRight=$buttonRight)"
}
