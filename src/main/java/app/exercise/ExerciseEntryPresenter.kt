package app.exercise

import app.actionsheet.ActionSheetPresenter

import app.exercise2.EntryRowState
import app.exercise2.FenviNiaItem

import app.mvp.BaseView
import app.mvp.ComponentModels

import com.calnolix.calnolix.modules.exerciseEntry.state.ExerciseEntryStateModel

interface ExerciseEntryPresenter : ActionSheetPresenter<ComponentModels.ActionSheet>, BaseView {
  /**
   * Arguments may arrive null, as may the state returned by getState.
   */
  fun onArgsReceived(entryArgs: ExerciseEntryFragmentArgs?)

  fun onViewCreated()

  fun onBackPressed()

  fun getState(): ExerciseEntryStateModel?

  fun onActionSelected(listener: ExerciseEntryActionListener?)

  fun onSectionAdded(item: FenviNiaItem?)

  /**
   * Both the typed text and the row it belongs to may be null.
   */
  fun onSetUpdated(text: String?, entryRowState: EntryRowState?)
}
