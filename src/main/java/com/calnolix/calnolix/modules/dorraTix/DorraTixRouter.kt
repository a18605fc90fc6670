/*
 * Routes upgrade events from the screen to the upgrade fragment and passes on the event's entry
 * point.
 */
package com.calnolix.calnolix.modules.dorraTix

import app.router.BaseActivity
import com.calnolix.calnolix.modules.base.router.BaseRouter
import dorratix.ActionToUpgradeFragment
import dorratix.DorraTixDataView
import dorratix.DorraTixEvent

class DorraTixRouter(
    activity: BaseActivity?
) : BaseRouter(activity), DorraTixDataView {

    override fun setEventListener(destination: DorraTixEvent) {
        showItems(destination)

        // Only Upgrade events are handled here, and any other subtype makes this cast throw after
        // showItems has run.
        val entryPoint = (destination as DorraTixEvent.Upgrade).entryPoint
        navigateDirections(ActionToUpgradeFragment(null, entryPoint), null)
    }
}
