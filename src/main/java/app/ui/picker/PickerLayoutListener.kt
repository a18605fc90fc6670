/*
 * Restyles a row's picker wheel on every global layout pass. It sets the centre text to black, the
 * outer text to light gray, and the text size from a font style, with a fallback size when the
 * style has none. Each public constructor fixes both the mode and the owner type together, so the
 * casts in onGlobalLayout always match.
 */
package app.ui.picker

import android.view.ViewTreeObserver
import app.dorsavio.GoalWeightRow
import app.text.spans.FontStyle
import app.timepicker.ui.TimePickerItem
import app.ui.theme.ThemeColor
import fenvinia.PickerRowItem

class PickerLayoutListener private constructor(
    private val mode: Int,
    private val owner: Any
) : ViewTreeObserver.OnGlobalLayoutListener {

  constructor(b: TimePickerItem) : this(3, b)
  constructor(b: PickerRowItem) : this(1, b)
  constructor(b: GoalWeightRow) : this(2, b)
  constructor(b: PickerRow) : this( 0, b)

  override fun onGlobalLayout() {
    // Mode 3, from the TimePickerItem constructor, falls to `else`.
    when (mode) {
      0 -> (owner as PickerRow).apply {
        pickerView.setCenterTextColor(ThemeColor.BlackColor.resolveColor(pickerView.context))
        pickerView.setOuterTextColor(ThemeColor.LightGrayColor.resolveColor(pickerView.context))
        pickerView.setTextSize(FontStyle.Body2.fixedSize ?: 16.0f)
      }
      1 -> (owner as PickerRowItem).apply {
        pickerView.setCenterTextColor(ThemeColor.BlackColor.resolveColor(pickerView.context))
        pickerView.setOuterTextColor(ThemeColor.LightGrayColor.resolveColor(pickerView.context))
        pickerView.setTextSize(FontStyle.Body2.fixedSize ?: 16.0f)
      }
      2 -> (owner as GoalWeightRow).apply {
        pickerView.setCenterTextColor(ThemeColor.BlackColor.resolveColor(pickerView.context))
        pickerView.setOuterTextColor(ThemeColor.LightGrayColor.resolveColor(pickerView.context))
        // Only the goal-weight row uses Heading1. Its size falls back to 22f when fixedSize is
        // null, while the other rows fall back to 16f.
        pickerView.setTextSize(FontStyle.Heading1.fixedSize ?: 22.0f)
      }
      else -> (owner as TimePickerItem).apply {
        pickerView.setCenterTextColor(ThemeColor.BlackColor.resolveColor(pickerView.context))
        pickerView.setOuterTextColor(ThemeColor.LightGrayColor.resolveColor(pickerView.context))
        pickerView.setTextSize(FontStyle.Body2.fixedSize ?: 16.0f)
      }
    }
  }
}
