/*
 * Maps action sheet items to picker rows. Only ExerciseState items become a PickerRowItem bound to
 * the fragment; every other item maps to null.
 */
package app.exercise

import app.exercise2.ExerciseEntryActionSheetState

import app.mvp.ComponentModels

import com.calnolix.calnolix.modules.exerciseEntry.ExerciseEntryFragment

import fenvinia.PickerRowItem

class ExerciseEntrySheetMapper(val fragment: ExerciseEntryFragment) : (ComponentModels.SheetItem) -> PickerRowItem? {
  override fun invoke(item: ComponentModels.SheetItem): PickerRowItem? = when (item) {
    is ExerciseEntryActionSheetState.ExerciseState -> PickerRowItem(item, fragment)
    else -> null
  }
}
