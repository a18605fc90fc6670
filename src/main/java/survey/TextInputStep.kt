package survey

import android.text.method.KeyListener
import app.mvp.ComponentModels.TextFieldModel
import app.mvp.ComponentModels.TextFieldModel.InputType
import app.mvp.ComponentModels.TextFieldModel.ReturnKeyType

/**
 * Each subclass is a data class, so its equals and hashCode come from its own constructor fields.
 * Two different subclasses holding identical fields are never equal.
 */
sealed class TextInputStep(
  text: String?,
  returnKeyType: ReturnKeyType,
  inputType: InputType,
  keyListener: KeyListener?,
  id: String,
) : TextFieldModel(text, returnKeyType = returnKeyType, inputType = inputType, keyListener = keyListener, id = id) {

  data class WEIGHT(
    override val text :String?,
    override var returnKeyType :ReturnKeyType,
    override val inputType :InputType,
    override val keyListener :KeyListener?,
    override val id :String,
  ) : TextInputStep(text, returnKeyType, inputType, keyListener, id)

  data class HEIGHT_FEET(
    override val text :String?,
    override var returnKeyType :ReturnKeyType,
    override val inputType :InputType,
    override val keyListener :KeyListener?,
    override val id :String,
  ) : TextInputStep(text, returnKeyType, inputType, keyListener, id)

  data class HEIGHT_INCHES(
    override val text :String?,
    override var returnKeyType :ReturnKeyType,
    override val inputType :InputType,
    override val keyListener :KeyListener?,
    override val id :String,
  ) : TextInputStep(text, returnKeyType, inputType, keyListener, id)

  data class HEIGHT_CENTIMETERS(
    override val text :String?,
    override var returnKeyType :ReturnKeyType,
    override val inputType :InputType,
    override val keyListener :KeyListener?,
    override val id :String,
  ) : TextInputStep(text, returnKeyType, inputType, keyListener, id)
}
