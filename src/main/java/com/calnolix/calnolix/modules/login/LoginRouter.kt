/*
 * Turns each login navigation destination into a screen change. Destinations inside the navigation
 * graph go through navigateDirections, while root-level exits start RootActivity and finish the
 * current activity. Every activity call uses a safe call, so a null activity skips them. The when
 * is exhaustive, and null is its own branch.
 */
package com.calnolix.calnolix.modules.login

import android.content.Intent
import android.net.Uri
import com.calnolix.calnolix.R
import com.calnolix.calnolix.modules.base.router.BaseRouter
import com.calnolix.calnolix.modules.login.state.LoginStateModel
import com.calnolix.calnolix.modules.miteVo.MiteVoContracts
import com.calnolix.calnolix.modules.root.RootActivity
import app.login2.ActionLoginFragmentSelf
import app.login2.ActionLoginToMiteVo
import app.login2.LoginNavigation
import app.login2.SocialLoginView
import androidx.navigation.ActionOnlyNavDirections
import app.router.MessageActivity

class LoginRouter(activity : MessageActivity?) : BaseRouter(null, activity), SocialLoginView {
  override fun showSocialProvider(destination: LoginNavigation?) {
    when (destination) {
      LoginNavigation.ShowWelcome ->
        this.navigateDirections(ActionLoginToMiteVo(MiteVoContracts.Argument.Empty), null)
      LoginNavigation.ShowBack -> {
        val startRoot = Intent(activity, RootActivity::class.java)
        // NEW_TASK together with CLEAR_TASK discards the existing task, so pressing back from
        // RootActivity cannot return to login; the extra opens the store tab.
        startRoot.flags =
          Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startRoot.putExtra("ARG_SELECTED_TAB_ITEM_ID", R.id.store_nav_graph)
        copyNavArgs(startRoot)
        activity?.startActivity(startRoot)
        activity?.finish()
      }
      LoginNavigation.ShowSignUp -> {
        val startRoot = Intent(activity, RootActivity::class.java)
        startRoot.flags =
          Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        // This matches ShowBack except that the selected tab is the log graph.
        startRoot.putExtra("ARG_SELECTED_TAB_ITEM_ID", R.id.log_nav_graph)
        copyNavArgs(startRoot)
        activity?.startActivity(startRoot)
        activity?.finish()
      }
      LoginNavigation.ShowForgotPassword -> this.navigateDirections(
        ActionOnlyNavDirections(
          R.id.action_loginFragment_to_findStoreFragment
        ),
        null
      )
      LoginNavigation.ShowHome -> this.navigateDirections(
        ActionOnlyNavDirections(
          R.id.action_loginFragment_to_onboardingFragment
        ),
        null
      )
      LoginNavigation.ShowMain -> {
        // Without clearing flags, RootActivity starts on top of the existing task before this
        // activity finishes.
        val startRoot = Intent(activity, RootActivity::class.java)
        activity?.startActivity(startRoot)
        activity?.finish()
      }

      LoginNavigation.ShowOnboarding -> {
        // The fixed address opens in whatever app handles ACTION_VIEW, and login stays open
        // underneath.
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse("https://www.iubenda.com/privacy-policy/YOUR_POLICY_ID")
        this.activity?.startActivity(
          intent
        )
      }

      is LoginNavigation.ShowEmailPrompt -> {
        // The destination's email is wrapped in a PrefilledConfig, and the login screen navigates
        // to itself with it.
        val config = LoginStateModel.Config.PrefilledConfig(email = destination.email)
        this.navigateDirections(ActionLoginFragmentSelf(config), null)
      }
      null -> Unit
    }
  }
}
