/*
 * Serves as one RxJava Consumer for six exercise entry outcomes, chosen by kind. Kind 0 delivers
 * loaded data, 1 a load error, 2 an analytics event, 3 an added entry and 4 an add error; any
 * other value is treated as an edit error. Each branch casts the payload to the type its kind
 * expects, so a mismatched payload throws ClassCastException.
 */
package app.exercise

import com.calnolix.calnolix.models.exercise.ExerciseModel
import com.calnolix.calnolix.models.exerciseEntry.ExerciseEntryModel
import com.calnolix.calnolix.modules.exerciseEntry.ExerciseEntryInteractor

import app.analytics.AnalyticsEvent
import app.api.ValueHolder

import io.reactivex.rxjava3.functions.Consumer

class ExerciseEntryConsumer(val interactor: ExerciseEntryInteractor, val kind: Int) : Consumer<Any> {
    override fun accept(o: Any) {
        when (kind) {
            // Calories and the selected exercise arrive wrapped in ValueHolder and are unwrapped
            // here, so either one can reach the presenter as null.
            0 -> (o as Triple<*, *, *>).let { (calories, exerciseEntries, selectedExercise) ->
                interactor.presenter?.onExerciseDataLoaded(
                        (calories as ValueHolder<*>).value as Double?,
                        exerciseEntries as List<ExerciseModel>,
                        (selectedExercise as ValueHolder<*>).value as ExerciseModel?)
            }
            1 -> o.let {
                interactor.presenter?.returnExerciseDataError(it as Throwable)
            }
            // This is the only branch that does not go through presenter, so it still runs when
            // presenter is null.
            2 -> {
                interactor.eventLogger.track(AnalyticsEvent.ExerciseEntryLoggedEvent(o as ExerciseEntryModel))
            }
            3 -> {
                interactor.presenter?.onExerciseEntryAdded()
            }
            4 -> o.let {
                interactor.presenter?.returnAddExerciseEntryError(it as Throwable)
            }
            else -> o.let {
                interactor.presenter?.returnEditExerciseEntryError(it as Throwable)
            }
        }
    }
}
