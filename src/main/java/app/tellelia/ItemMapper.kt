/*
 * Maps action-sheet items to picker rows for the entry fragment. Only date section items get a
 * PickerRow, and every other item yields null, so it gets no row.
 */
package app.tellelia

import com.calnolix.calnolix.modules.ixsaVioEntry.IxsaVioEntryFragment
import app.ixsavio.entry.DateSection
import app.mvp.ComponentModels
import app.ui.picker.PickerRow

class ItemMapper(private val fragment: IxsaVioEntryFragment) : (ComponentModels.SheetItem) -> PickerRow? {

    override fun invoke(item: ComponentModels.SheetItem): PickerRow? {
        return when(item) {
            is DateSection.DateSectionItem -> PickerRow(item, fragment)
            else -> null
        }
    }
}
