/*
 * Serializable quantity row pairing a text field model with a highlight flag.
 */
package foodDetail.state

import app.mvp.ComponentModels
import java.io.Serializable

data class QuantityRow(
    val editText: ComponentModels.TextFieldModel,
    val shouldHighlight: Boolean,
) : Serializable
