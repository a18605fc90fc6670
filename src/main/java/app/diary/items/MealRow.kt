/*
 * Meal row display text and image, with required swap and log buttons.
 */
package app.diary.items

import app.mvp.ComponentModels.ButtonModel
import app.mvp.ComponentModels.ImageSource

data class MealRow(
    val title: CharSequence?,
    val subtitle: CharSequence?,
    val image: ImageSource?,
    val swapButton: ButtonModel,
    val logButton: ButtonModel
)
