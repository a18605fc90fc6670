/*
 * A function object that calls the fragment presenter's onBackClicked, and does nothing when there
 * is no presenter.
 */
package app.exercise

import com.calnolix.calnolix.modules.exerciseEntry.ExerciseEntryFragment

class ExerciseEntryBackHandler(val fragment : ExerciseEntryFragment) : () -> Unit {
    override fun invoke() {
        fragment.presenter?.onBackClicked()
    }
}
