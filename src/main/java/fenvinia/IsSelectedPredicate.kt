/*
 * Matches a picker option against the row's current selection using equals.
 */
package fenvinia

import app.exercise2.FenviNiaItem

class IsSelectedPredicate(private val item: PickerRowItem) : (FenviNiaItem) -> Boolean {
    override fun invoke(option: FenviNiaItem): Boolean {
        return option.equals(item.rowData.selectedItem)
    }
}
