/*
 * Sealed family of text-field models for the weight and height inputs. Each subclass is a data
 * class that passes its five constructor values unchanged to TextFieldModel, so the base holds the
 * field setup and the subclass type marks which field it is.
 */
package survey

import android.text.method.KeyListener
import app.mvp.ComponentModels.TextFieldModel
import app.mvp.ComponentModels.TextFieldModel.InputType
import app.mvp.ComponentModels.TextFieldModel.ReturnKeyType

sealed class TextInputStep(
  text: String?,
  returnKeyType: ReturnKeyType,
  inputType: InputType,
  keyListener: KeyListener?,
  id: String,
) : TextFieldModel(text, returnKeyType = returnKeyType, inputType = inputType, keyListener = keyListener, id = id) {

  /**
   * As a data class, equality and hashCode come from its own constructor properties.
   */
  data class WEIGHT(
    val value :String?,
    val returnKey :ReturnKeyType,
    val input :InputType,
    val listener :KeyListener?,
    val key :String,
  ) : TextInputStep(value, returnKey, input, listener, key)

  /**
   * This class and HEIGHT_INCHES have the same properties. Generated equals also checks the class,
   * so a feet step never equals an inches step with the same values.
   */
  data class HEIGHT_FEET(
    val value :String?,
    val returnKey :ReturnKeyType,
    val input :InputType,
    val listener :KeyListener?,
    val key :String,
  ) : TextInputStep(value, returnKey, input, listener, key)

  data class HEIGHT_INCHES(
    val value :String?,
    val returnKey :ReturnKeyType,
    val input :InputType,
    val listener :KeyListener?,
    val key :String,
  ) : TextInputStep(value, returnKey, input, listener, key)

  data class HEIGHT_CENTIMETERS(
    val value :String?,
    val returnKey :ReturnKeyType,
    val input :InputType,
    val listener :KeyListener?,
    val key :String,
  ) : TextInputStep(value, returnKey, input, listener, key)
}
