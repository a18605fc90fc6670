/*
 * Turns landing actions into navigation. LoginAction and SignUpAction each build a
 * LandingToLoginDirection, differing only in the LoginStateModel config they carry, and navigateTo
 * passes its action id and arguments to the navigator held in the activity's screenState. Any
 * throwable on that path is recorded with the analytics tracker instead of propagating. After
 * unregister drops the activity reference, navigation does nothing.
 */
package com.calnolix.calnolix.modules.landing

import androidx.navigation.NavDirections
import app.actions.MixpanelAnalyticsTracker
import app.router.MessageActivity
import com.calnolix.calnolix.modules.login.state.LoginStateModel
import landing.LandingAction
import landing.LandingToLoginDirection
import landing.LandingNavigator

class LandingRouter(var navController: MessageActivity?) : LandingNavigator {
    val errorLogger: MixpanelAnalyticsTracker = MixpanelAnalyticsTracker()

    fun navigateTo(directions: NavDirections) {
        try {
            // When the activity reference is null or screenState holds no value, the let block is
            // skipped and the call does nothing.
            val screenStateDest = navController?.screenState?.value
            screenStateDest?.let {
                // Any NavDirections other than LandingToLoginDirection throws here, and the catch below
                // records it.
                val targetScreenId = (directions as LandingToLoginDirection).actionId
                screenStateDest.navigate(
                    targetScreenId,
                    directions.arguments,
                    null
                )
            }
        } catch (exception: Throwable) {
            errorLogger.recordError(exception)
        }
    }
    override fun navigate(destination: LandingAction) {
        // Any other LandingAction matches neither branch and is ignored.
        if (destination == LandingAction.LoginAction) {
            // Login and sign-up open the same destination; login carries DefaultConfig, sign-up
            // EmptyConfig.
            navigateTo(LandingToLoginDirection(LoginStateModel.Config.DefaultConfig))
        } else if (destination == LandingAction.SignUpAction) {
            navigateTo(LandingToLoginDirection(LoginStateModel.Config.EmptyConfig))
        }
    }

    override fun unregister() {
        // Later navigate calls still run but find no activity and return without navigating.
        navController = null
    }
}
