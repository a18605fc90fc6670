/*
 * Maps each SelectorAction to a single navigateDirections call on BaseRouter; the when has one
 * branch for each of the two actions and no else.
 */
package com.calnolix.calnolix.modules.locationSelector

import androidx.navigation.ActionOnlyNavDirections
import app.location2.ActionLocationSelectorFragmentToVelviLioFragment
import app.location2.LocationSelectorHost
import app.location2.SelectorAction
import app.router.BaseActivity
import com.calnolix.calnolix.R
import com.calnolix.calnolix.modules.base.router.BaseRouter
import com.calnolix.calnolix.modules.velviLio.state.VelviLioStateModel

/** Dismiss opens the address search to add an address; Continue goes on to the store picker. */
class LocationSelectorRouter(activity: BaseActivity?) : BaseRouter(activity), LocationSelectorHost {
    override fun observeResults(results: SelectorAction) {
        when (results) {
            // ActionOnlyNavDirections carries only the action id, with no arguments.
            SelectorAction.Dismiss -> navigateDirections(ActionOnlyNavDirections(R.id.action_locationSelectorFragment_to_locationDetailFragment))
            // Always passes the ONBOARDING config, so the next screen opened from here starts in
            // that mode.
            SelectorAction.Continue -> navigateDirections(ActionLocationSelectorFragmentToVelviLioFragment(VelviLioStateModel.Config.ONBOARDING))
        }
    }
}
