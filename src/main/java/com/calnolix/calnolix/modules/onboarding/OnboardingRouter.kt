/*
 * Maps each OnboardingNavigation value to a move. Back and Done both restart RootActivity in a new
 * task and finish the current activity; they differ only in the selected tab extra, the log graph
 * for Back and the store graph for Done. Next pushes the MiteVo destination with an empty argument
 * through nav directions.
 */
package com.calnolix.calnolix.modules.onboarding

import android.content.Intent
import app.onboarding.OnboardingNavigation
import app.onboarding.OnboardingRouterContract
import app.onboarding.OnboardingToMiteVoDirections
import app.router.MessageActivity
import com.calnolix.calnolix.R
import com.calnolix.calnolix.modules.base.router.BaseRouter
import com.calnolix.calnolix.modules.miteVo.MiteVoContracts
import com.calnolix.calnolix.modules.root.RootActivity

class OnboardingRouter(
    activity: MessageActivity?
) : BaseRouter(null, activity),
    OnboardingRouterContract {

    override fun navigate(destination: OnboardingNavigation) {
        when (destination) {
            OnboardingNavigation.Back -> {
                // CLEAR_TASK combined with NEW_TASK discards the existing task, so RootActivity
                // becomes its root; copyNavArgs then adds the base router's arguments before
                // launch.
                val intent = Intent(activity, RootActivity::class.java).apply {
                    flags =
                        Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    putExtra("ARG_SELECTED_TAB_ITEM_ID", R.id.log_nav_graph)
                }
                copyNavArgs(intent)
                // With a null activity, neither the launch nor the finish happens.
                activity?.startActivity(intent)
                activity?.finish()
            }
            OnboardingNavigation.Next -> {
                navigateDirections(OnboardingToMiteVoDirections(MiteVoContracts.Argument.Empty), null)
            }
            OnboardingNavigation.Done -> {
                val intent = Intent(activity, RootActivity::class.java).apply {
                    flags =
                        Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    putExtra("ARG_SELECTED_TAB_ITEM_ID", R.id.store_nav_graph)
                }
                copyNavArgs(intent)
                activity?.startActivity(intent)
                activity?.finish()
            }
        }
    }
}
