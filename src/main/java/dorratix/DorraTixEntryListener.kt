/*
 * Forwards a click on a target entry row to the fragment's viewModel to open its editor, and does
 * nothing while viewModel is null.
 */
package dorratix

import app.dorratix.NutritionListItem
import com.calnolix.calnolix.modules.dorraTix.DorraTixFragment
import norleno.DorraTixEntryRow

class DorraTixEntryListener(private val fragment: DorraTixFragment) : DorraTixEntryRow.DorraTixEntryListener {
    override fun onItemClicked(item: NutritionListItem.TargetEntry) {
        fragment.viewModel?.openEditor(item)
    }
}
