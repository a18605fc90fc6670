package com.calnolix.calnolix.modules.fenraNexCreator

import com.calnolix.calnolix.modules.base.router.BaseRouter
import app.functions.ActionFenraNexCreatorFragmentToUpgradeFragment
import app.functions.FenraNexNavigationView
import mealsectioncreator.UpgradeDestination
import app.router.BaseActivity

class FenraNexCreatorRouter(activity: BaseActivity?) : BaseRouter(activity), FenraNexNavigationView {

    /**
     * Only UpgradeDestination.Upgrade is accepted; any other subtype makes the cast throw.
     * prepareDestination has already run by then.
     */
    override fun navigateTo(destination: UpgradeDestination) {
        prepareDestination(destination)
        val entryPoint = (destination as UpgradeDestination.Upgrade).entryPoint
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
