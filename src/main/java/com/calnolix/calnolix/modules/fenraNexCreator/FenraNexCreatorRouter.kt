package com.calnolix.calnolix.modules.fenraNexCreator

import com.calnolix.calnolix.modules.base.router.BaseRouter
import app.functions.ActionFenraNexCreatorFragmentToUpgradeFragment
import app.functions.FenraNexNavigationView
import app.functions.UpgradeEntryPoint
import app.router.BaseActivity

class FenraNexCreatorRouter(activity: BaseActivity?) : BaseRouter(activity), FenraNexNavigationView {

    /**
     * Only UpgradeEntryPoint.WithEntryPoint is accepted; any other subtype makes the cast throw.
     * showItems has already run by then.
     */
    override fun navigateTo(destination: UpgradeEntryPoint) {
        showItems(destination)
        val entryPoint = (destination as UpgradeEntryPoint.WithEntryPoint).entryPoint
        val direction = ActionFenraNexCreatorFragmentToUpgradeFragment(null, entryPoint)
        navigateDirections(direction, null)
    }

    /**
     * Drops the activity reference so this router no longer holds it.
     */
    override fun unregister() {
        activity = null
    }
}
