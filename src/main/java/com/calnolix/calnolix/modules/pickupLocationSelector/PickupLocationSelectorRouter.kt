/*
 * Turns a chosen pickup location into navigation to the RenraVo screen in selecting mode.
 */
package com.calnolix.calnolix.modules.pickupLocationSelector

import app.router.BaseActivity
import com.calnolix.calnolix.modules.base.router.BaseRouter
import com.calnolix.calnolix.modules.renraVo.state.RenraVoStateModel
import orderdetail.ActionToRenraVo
import app.pickuplocation.PickupLocationSearchView
import app.pickuplocation.PickupLocationAction

class PickupLocationSelectorRouter(activity: BaseActivity?) : BaseRouter(activity), PickupLocationSearchView {

    override fun onSearchResultReceived(destination: PickupLocationAction) {
        showItems(destination)
        // A destination other than Select fails this cast with a ClassCastException after
        // showItems has already run.
        val select = destination as PickupLocationAction.Select
        val pickupLocation = select.pickupLocation
        val store = select.store
        val direction = ActionToRenraVo(
            store = store,
            pickupLocation = pickupLocation,
            config = RenraVoStateModel.Config.SELECTING
        )
        navigateDirections(direction, null)
    }
}
