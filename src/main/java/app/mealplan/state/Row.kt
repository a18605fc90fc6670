/*
 * Pairs a row's display text with its button model.
 */
package app.mealplan.state

import app.mvp.ComponentModels

data class Row(
    val titleText: CharSequence,
    val button: ComponentModels.ButtonModel
)
