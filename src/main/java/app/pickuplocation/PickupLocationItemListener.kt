/*
 * Relays list item clicks and option button changes from the pickup location view to the
 * fragment's view model; both calls do nothing while the fragment has no view model.
 */
package app.pickuplocation

import app.mvp.ComponentModels
import app.pickup2.PickupState
import com.calnolix.calnolix.modules.pickupLocationSelector.PickupLocationSelectorFragment
import pickup.location2.PickupLocationView

class PickupLocationItemListener(
    val fragment: PickupLocationSelectorFragment
) : PickupLocationView.PickupLocationListener {

    override fun onItemClicked(item: PickupState) {
        fragment.viewModel?.onPickupSelected(item)
    }

    override fun onOptionChanged(button: ComponentModels.ButtonModel, item: PickupState) {
        fragment.viewModel?.onActionSelected(button, item)
    }
}
