/*
 * Feeds LiveData updates into the exercise entry fragment, with observerType choosing how each is
 * handled: 0 applies header state, 1 rebuilds the list sections, and any other value shows an
 * action sheet. Each branch casts the incoming value to the type it expects.
 */
package app.exercise

import androidx.lifecycle.Observer

import app.dispatch.DispatchRunnable

import app.exercise2.EntryRowState
import app.exercise2.EntrySection

import app.exerciseentry.ExerciseEntryButtonItem
import app.exerciseentry.ExerciseEntryEditItem
import exercise.ExerciseSectionHeaderItem

import app.mvp.ComponentModels

import com.calnolix.calnolix.common.views.actionSheet.BaseActionSheet
import com.calnolix.calnolix.modules.exerciseEntry.ExerciseEntryFragment

import com.xwray.groupie.Section

import androidx.recyclerview.widget.RecyclerView

import com.calnolix.calnolix.R

class ExerciseEntryObserver(val fragment: ExerciseEntryFragment, val observerType: Int) : Observer<Any?> {
  override fun onChanged(o: Any?) {
    when (observerType) {
      0 -> fragment.applyHeaderState(o as ComponentModels.TitledButtonPair?)
      1 -> (o as List<EntrySection>).let {
        // The sections are built here and then handed to the recycler view with post, so
        // DispatchRunnable runs later on that view's message queue rather than inside this
        // callback.
        val sections = it.map { section ->
          Section().apply {
            setHeader(ExerciseSectionHeaderItem(section))
            // Each row picks its item type. The when has no else, so it compiles only if these
            // three cases cover every EntryRowState. Calorie and time rows both get an edit item
            // whose text watcher is tied to the presenter.
            update(section.items.map {
              when (it) {
                is EntryRowState.ExerciseEntry2 -> ExerciseEntryButtonItem(it, ExerciseEntryBackHandler(fragment))
                is EntryRowState.CalorieEntry -> ExerciseEntryEditItem(it, it.state, ExerciseEntryFragment.ItemTextWatcher(it, fragment.presenter))
                is EntryRowState.TimeEntry -> ExerciseEntryEditItem(it, it.state, ExerciseEntryFragment.ItemTextWatcher(it, fragment.presenter))
              }
            })
          }
        }
        (fragment.findCachedViewById(R.id.recyclerView) as RecyclerView).post(DispatchRunnable(fragment, sections))
      }
      else -> (o as ComponentModels.ActionSheet).let {
        // Shown modally; nothing happens when the fragment has no action sheet.
        fragment.actionSheet?.show(
                it,
                fragment.presenter,
                BaseActionSheet.SheetMode.MODAL,
                ExerciseEntrySheetMapper(fragment))
      }
    }
  }
}
