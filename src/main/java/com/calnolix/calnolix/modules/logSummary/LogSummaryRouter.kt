/*
 * Sends the log summary screen to the upgrade screen for a given destination, passing the
 * destination's entry point through generated navigation directions.
 */
package com.calnolix.calnolix.modules.logSummary

import com.calnolix.calnolix.modules.base.router.BaseRouter
import app.router.BaseActivity
import logsummary.ActionToUpgradeFragment
import logsummary.LogSummaryCoordinator
import logsummary.UpgradeDestination

class LogSummaryRouter(activity: BaseActivity?) : BaseRouter(activity), LogSummaryCoordinator {

    override fun navigateTo(destination: UpgradeDestination) {
        showItems(destination)

        // Only EntryPointDestination is accepted. Any other UpgradeDestination subtype makes this
        // cast throw ClassCastException, after showItems has already run.
        val entryPoint = (destination as UpgradeDestination.EntryPointDestination).entryPoint
        val directions = ActionToUpgradeFragment(
            null,
            entryPoint
        )
        navigateDirections(directions, null)
    }

}
