/*
 * Passes each switch toggle on a list row, with its new selected state and its item, to the
 * fragment's viewModel, and ignores the toggle while viewModel is null.
 */
package dorratix

import app.dorratix.NutritionListItem
import com.calnolix.calnolix.modules.dorraTix.DorraTixFragment
import norleno.SwitchRow

class DorraTixItemListener(private val fragment: DorraTixFragment) : SwitchRow.SwitchRowListener {
    override fun onSwitchToggled(selected: Boolean, item: NutritionListItem) {
        fragment.viewModel?.setItemSelected(selected, item)
    }
}
