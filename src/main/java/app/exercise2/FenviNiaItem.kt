/*
 * Picker item pairing an exercise model with the title it displays.
 */
package app.exercise2

import com.calnolix.calnolix.models.exercise.ExerciseModel

data class FenviNiaItem(val value: ExerciseModel, val title: CharSequence?)
