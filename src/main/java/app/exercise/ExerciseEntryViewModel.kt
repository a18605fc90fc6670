/*
 * Drives an exercise entry screen that either adds a new entry or edits an existing one, as
 * args.config selects. All screen state lives in an ExerciseEntryStateModel and changes only
 * through stateManager.reduce with an ExerciseEntryEvent, whether a user action or an interactor
 * callback triggers it. The interactor gets this object as its callback target and reports back
 * through the on... and return...Error methods. args must be set and a view attached before
 * onCreate2, which builds the router from the view's context. onViewCreated then validates the
 * entry and hands it to the interactor, and a success moves on through the router.
 */
package app.exercise

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.calnolix.calnolix.R
import com.calnolix.calnolix.models.exercise.ExerciseModel
import com.calnolix.calnolix.modules.exerciseEntry.ExerciseEntryInteractor
import com.calnolix.calnolix.modules.exerciseEntry.ExerciseEntryRouter
import com.calnolix.calnolix.modules.exerciseEntry.state.ExerciseEntryStateModel
import app.core.base.BusEvent
import app.dateselect.DateCounter
import app.exercise2.EntryRowState
import app.exercise2.ExerciseEntryErrors
import app.exercise2.ExerciseEntryEvent
import app.exercise2.FenviNiaItem
import app.mvp.ComponentModels
import app.reducer.ScreenReducers
import app.router.BaseActivity
import app.viewmodel.BaseViewModel

internal class ExerciseEntryViewModel : BaseViewModel(),
    ExerciseEntryPresenter, ExerciseEntryCallbacks {

    override val sheetStateLiveData: MutableLiveData<ComponentModels.ActionSheet>?
        get() = state.actionSheet

    /**
     * Must be assigned before onCreate2 or onViewCreated runs, since reading a lateinit property
     * early throws.
     */
    override lateinit var args: ExerciseEntryFragmentArgs

    override var view: ExerciseEntryActionListener? = null

    /**
     * The router is built in onCreate2 and cleared on detach or clear; while it is null,
     * navigateNext calls are skipped by the safe call.
     */
    private var screen: ExerciseEntryLifecycleListener? = null

    override var state = ExerciseEntryStateModel()
    private val stateManager = ScreenReducers(app, 13)
    private val validationHandler = ExerciseEntryErrors()
    /**
     * Built with this as its callback target, so loads, adds and edits report back to the methods
     * below; its subscriptions gate the setup in onCreate2 and are released in onCleared.
     */
    private var interactor: ExerciseEntryView = ExerciseEntryInteractor(this)

    /**
     * Only the view and router are dropped and the interactor keeps running, so a later result
     * still updates state but shows nothing and does not navigate.
     */
    override fun detachView() {
        view = null
        screen = null
    }

    override fun onCreate2(savedInstanceState: Bundle?) {
        // Null when no view is attached or its context is not a BaseActivity, and the router is
        // then built with null.
        val baseActivity = view?.getContext2() as? BaseActivity

        screen = ExerciseEntryRouter(baseActivity)

        // When the interactor already has active subscriptions, Editing and the load are skipped,
        // so a repeated onCreate neither resets the state nor starts a second load.
        if (!interactor.hasActiveSubscriptions()) {
            stateManager.reduce(
                state,
                ExerciseEntryEvent.Editing(
                    config = args.config,
                    exerciseEntry = args.exerciseEntry
                )
            )

            interactor.deleteEntry(args.exerciseEntry)
        }
    }

    /**
     * The entry and exercise are read before Refreshed is reduced, so validation and the save use
     * the state as it was on entry. A missing exercise is reported first: no exercise with -5.0
     * calories gives MissingExerciseError, an exercise with -5.0 gives InvalidCaloriesError, and
     * 0.0 passes.
     */
    override fun onViewCreated() {
        val exerciseEntry = state.exerciseEntry.value
        val selectedExercise = state.selectedExercise.value
        val caloriesBurned = exerciseEntry?.caloriesBurned
        val duration = exerciseEntry?.duration

        // An exercise must be chosen and the calories burned must be present and not negative
        val error: ExerciseEntryErrors.ExerciseEntryError? =
            if (selectedExercise == null) ExerciseEntryErrors.ExerciseEntryError.MissingExerciseError
            else if (caloriesBurned == null || caloriesBurned < 0.0) ExerciseEntryErrors.ExerciseEntryError.InvalidCaloriesError
            else null

        // Reduced whether validation passed or not, and also for configs that send nothing.
        stateManager.reduce(state, ExerciseEntryEvent.Refreshed)

        when (args.config) {
            ExerciseEntryStateModel.Config.ADDING -> {
                if (error != null) {
                    // A validation failure takes the same path as a failed add: it reduces Cleared
                    // and shows a snackbar or alert.
                    returnAddExerciseEntryError(error)
                } else {
                    // These checks only narrow the types, since a null error already means both
                    // values are present; a null duration is passed on as is.
                    if (selectedExercise == null) return
                    if (caloriesBurned == null) return

                    // Without a selected date the method returns without saving and without
                    // showing any error.
                    val date = DateCounter.dateSubject.value ?: return

                    interactor.addEntry(
                        selectedExercise = selectedExercise,
                        duration = duration,
                        calories = caloriesBurned,
                        date = date
                    )
                }
            }

            ExerciseEntryStateModel.Config.EDITING -> {
                if (error != null) {
                    returnEditExerciseEntryError(error)
                } else {

                    // A null entry also has null calories and so has already failed validation, so
                    // this return only narrows the type; editing needs no date.
                    if (exerciseEntry == null) return

                    interactor.editEntry(exerciseEntry)
                }
            }

            else -> Unit
        }

    }

    override fun onSheetDismissed(sheet: ComponentModels.ActionSheet) {
        super.onSheetDismissed(sheet)
        stateManager.reduce(state, ExerciseEntryEvent.ActionSheetShown(sheet))
    }

    override fun onExerciseSelected(item: FenviNiaItem) {
        stateManager.reduce(state, ExerciseEntryEvent.ItemSelected(item))
    }

    override fun onExerciseDataLoaded(
        caloriesBurned: Double?,
        exercises: List<ExerciseModel>,
        selectedExercise: ExerciseModel?
    ) {
        stateManager.reduce(state, ExerciseEntryEvent.ExercisesLoaded(caloriesBurned, exercises, selectedExercise))
    }

    override fun onSheetAction(item: ComponentModels.SheetItem) {
        // Sheet items need no handling on this screen
    }

    override fun onDurationUpdated(text: String?, item: EntryRowState) {
        stateManager.reduce(state, ExerciseEntryEvent.ItemWithTitle(text, item))
    }

    override fun onBackClicked() {
        stateManager.reduce(state, ExerciseEntryEvent.Saved)
    }

    /**
     * The three error methods differ only in the event they reduce and the alert text: BusEvent
     * errors go to a snackbar and any other throwable goes to a generic alert. State is reduced
     * even with no view attached, and then nothing is shown.
     */
    override fun returnExerciseDataError(error: Throwable) {
        stateManager.reduce(state, ExerciseEntryEvent.Dismissed)

        if (error is BusEvent) {
            view?.showErrorSnack(error)
        } else {
            view?.showAlert(
                app.getString(R.string.common_something_went_wrong),
                app.getString(R.string.exercise_entry_alert_message_error_getting_exercise_data)
            )
        }
    }

    override fun returnAddExerciseEntryError(error: Throwable) {
        stateManager.reduce(state, ExerciseEntryEvent.Cleared)

        if (error is BusEvent) {
            view?.showErrorSnack(error)
        } else {
            view?.showAlert(
                app.getString(R.string.common_something_went_wrong),
                app.getString(R.string.exercise_entry_alert_message_error_logging_exercise_entry)
            )
        }
    }

    override fun returnEditExerciseEntryError(error: Throwable) {
        stateManager.reduce(state, ExerciseEntryEvent.Closed)

        if (error is BusEvent) {
            view?.showErrorSnack(error)
        } else {
            view?.showAlert(
                app.getString(R.string.common_something_went_wrong),
                app.getString(R.string.exercise_entry_alert_message_error_updating_exercise_entry)
            )
        }
    }

    /**
     * State is reduced before navigating, so the event is applied even when the router is null and
     * navigation is skipped.
     */
    override fun onExerciseEntryAdded() {
        stateManager.reduce(state, ExerciseEntryEvent.Confirmed)
        screen?.navigateNext()
    }

    override fun onExerciseEntryEdited() {
        stateManager.reduce(state, ExerciseEntryEvent.Opened)
        screen?.navigateNext()
    }

    /**
     * The interactor and router are unregistered before the references are dropped, because
     * nulling screen first would skip its unregister.
     */
    override fun onCleared() {
        super.onCleared()

        interactor.unregister()

        screen?.unregister()
        view = null
        screen = null
    }

}
