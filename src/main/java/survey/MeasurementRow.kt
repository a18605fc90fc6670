/*
 * Describes a row with a left text input, an optional right input, titles for each, and two unit
 * buttons.
 */
package survey

data class MeasurementRow(
  val editTextLeft: TextInputStep,
  val editTextRight: TextInputStep?,
  val buttonLeft: MeasurementUnit,
  val buttonRight: MeasurementUnit,
  val editTextTitleLeft: CharSequence,
  val editTextTitleRight: CharSequence?
)
