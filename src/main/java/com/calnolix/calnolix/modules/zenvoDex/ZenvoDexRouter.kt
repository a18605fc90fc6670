package com.calnolix.calnolix.modules.zenvoDex

import app.router.BaseActivity
import com.calnolix.calnolix.modules.base.router.BaseRouter
import zenvodex.ActionZenvoDexFragmentToUpgradeFragment as ActionZenvoDexToUpgrade
import zenvodex.ZenvoDexEvent
import zenvodex.ZenvoDexSheetView

class ZenvoDexRouter(
    activity: BaseActivity?
) : BaseRouter(activity), ZenvoDexSheetView {

    /**
     * Only UpgradeRequestedEvent is supported here.
     */
    override fun handleEvent(destination: ZenvoDexEvent) {
        showItems(destination)

        // Any other ZenvoDexEvent subtype throws ClassCastException at this cast, after
        // showItems has already run.
        val event = (destination as ZenvoDexEvent.UpgradeRequestedEvent).entryPoint
        navigateDirections(ActionZenvoDexToUpgrade(null, event), null)
    }
}
