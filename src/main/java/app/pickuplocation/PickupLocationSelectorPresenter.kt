/*
 * Contract that the pickup selector fragment and its listeners call: back and confirm, selection,
 * focus and action handlers keyed by PickupState or SelectorItem, plus navigation args and the map
 * controller.
 */
package app.pickuplocation

import app.mvp.BaseView
import app.mvp.ComponentModels
import app.pickup2.PickupState
import app.pickup2.SelectorItem

interface PickupLocationSelectorPresenter : BaseView {
    fun onBackPressed()
    fun onConfirmClicked()
    fun onPickupSelected(id: PickupState)
    fun onEventReceived(event: PickupLocationSelectorEvents)
    fun onLocationSelected(location: SelectorItem)
    var args: PickupLocationSelectorFragmentArgs
    fun onActionSelected(action: ComponentModels.ButtonModel?, storeId: PickupState)
    fun getMapController(): PickupLocationSelectorState
    fun onLocationFocused(storeId: PickupState)
}
