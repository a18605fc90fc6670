package com.calnolix.calnolix.modules.pickupLocationSelector

import app.router.BaseActivity
import com.calnolix.calnolix.modules.base.router.BaseRouter
import com.calnolix.calnolix.modules.renraVo.state.RenraVoStateModel
import pickuplocation.RenraVoDirection
import app.pickuplocation.PickupLocationSearchView
import pickuplocation.PickupLocationSelectorDestination

class PickupLocationSelectorRouter(activity: BaseActivity?) : BaseRouter(activity), PickupLocationSearchView {

    override fun onSearchResultReceived(destination: PickupLocationSelectorDestination) {
        handleDestination(destination)
        // Navigation is handled first. The cast then throws ClassCastException for any other
        // destination type.
        val (pickupLocation, store) = destination as PickupLocationSelectorDestination.ActionPickupLocationSelectorToDetail
        // SELECTING opens the detail screen in selection mode.
        val direction = RenraVoDirection(
            store = store,
            pickupLocation = pickupLocation,
            config = RenraVoStateModel.Config.SELECTING
        )
        navigateDirections(direction, null)
    }
}
