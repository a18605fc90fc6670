/*
 * Checks whether a date item equals its row's selected item. PickerRow uses it to find the wheel's
 * starting position.
 */
package app.ui.picker

import app.ixsavio.entry.DatePickerItem

class SelectedItemPredicate(private val owner: PickerRow) : (DatePickerItem) -> Boolean {
  override fun invoke(it: DatePickerItem): Boolean {
    return it == owner.pickerData.selectedItem
  }
}
