/*
 * Row model for the exercise row, which is a single tappable button.
 */
package app.exercise2

import app.mvp.ComponentModels

data class ExerciseRow(
    val button: ComponentModels.ButtonModel
)
