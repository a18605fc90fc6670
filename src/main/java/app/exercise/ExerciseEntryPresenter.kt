package app.exercise

import app.actionsheet.ActionSheetPresenter

import app.exercise2.EntryRowState
import app.exercise2.FenviNiaItem

import app.mvp.BaseView
import app.mvp.ComponentModels

import com.calnolix.calnolix.modules.exerciseEntry.state.ExerciseEntryStateModel

interface ExerciseEntryPresenter : ActionSheetPresenter<ComponentModels.ActionSheet>, BaseView {
  var args: ExerciseEntryFragmentArgs

  /** Validates the entry and saves it. */
  fun onViewCreated()

  /** Opens the exercise picker. */
  fun onBackClicked()

  val state: ExerciseEntryStateModel?

  var view: ExerciseEntryActionListener?

  fun onExerciseSelected(item: FenviNiaItem)

  /**
   * The typed text may be null.
   */
  fun onDurationUpdated(text: String?, item: EntryRowState)
}
