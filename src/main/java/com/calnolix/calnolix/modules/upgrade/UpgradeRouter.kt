/*
 * Turns upgrade-screen events into navigation. Each event is logged first. Dismissed opens a fixed
 * web address in whatever app handles ACTION_VIEW, and Completed navigates to the BraleNia screen
 * in its UPDATING mode.
 */
package com.calnolix.calnolix.modules.upgrade

import android.content.Intent
import android.net.Uri
import androidx.appcompat.widget.q_2
import com.calnolix.calnolix.R
import com.calnolix.calnolix.modules.base.router.BaseRouter
import com.calnolix.calnolix.modules.braleNia.state.BraleNiaStateModel
import androidx.navigation.NavOptions
import app.router.BaseActivity
import app.upgrade.LogNavOptions
import app.upgrade.ProfileNavOptions
import app.upgrade.StoreNavOptions
import app.upgrade.UpgradeEvent
import app.upgrade.UpgradeEventView
import app.upgrade.UpgradeToBraleNiaAction

class UpgradeRouter(activity: BaseActivity?) : BaseRouter(activity), UpgradeEventView {
    override fun dispatchEvent(destination: UpgradeEvent) {
        // Logged before the when, so the event is recorded whichever branch runs.
        logDestination(destination)
        when (destination) {
            UpgradeEvent.Dismissed -> {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data =
                    Uri.parse("https://www.iubenda.com/privacy-policy/00000000")
                // Nothing opens when activity is null.
                activity?.startActivity(intent)
            }
            UpgradeEvent.Completed -> {
                val upgradeToBraleNiaAction =
                    UpgradeToBraleNiaAction(BraleNiaStateModel.Config.UPDATING)
                // The graph is checked for log, then store, then profile, and the first match
                // wins. When none matches, navigateDirections gets null options.
                var option: NavOptions? = null
                // Pick the nav options for whichever tab destination exists in the current graph
                if (navControllerData?.value?.graph?.findNode(R.id.logFragment) != null) {
                    option = q_2.s(LogNavOptions)
                } else if (navControllerData?.value?.graph?.findNode(R.id.storeFragment) != null) {
                    option = q_2.s(StoreNavOptions)
                } else if (navControllerData?.value?.graph?.findNode(R.id.profileFragment) != null) {
                    option = q_2.s(ProfileNavOptions)
                }
                navigateDirections(upgradeToBraleNiaAction, option)
            }
        }
    }
}
