/*
 * After the meal wheel's first layout, sets its centre and outer text colours from the theme and
 * its Body2 text size (16 if unset), then removes itself so it runs once.
 */
package app.log.actionsheet

import android.view.ViewTreeObserver
import app.text.spans.FontStyle
import app.ui.theme.ThemeColor

class MealPickerLayoutListener(
    val row: DateMealPickerRow
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        row.mealPickerView.run {
            setCenterTextColor(ThemeColor.BlackColor.resolveColor(context))
            setOuterTextColor(ThemeColor.LightGrayColor.resolveColor(context))
            setTextSize(FontStyle.Body2.fixedSize ?: 16f)
            viewTreeObserver.removeOnGlobalLayoutListener(this@MealPickerLayoutListener)
        }
    }
}
