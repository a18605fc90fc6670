/*
 * Turns each SettingsAction from the settings screen into a navigation step. Depending on the
 * action, that step is a navigation-graph direction to another screen, a mail chooser for feedback
 * or support messages, or an external viewer for the privacy-policy page. Every destination is
 * logged first, and a destination that matches no branch is only logged.
 */
package com.calnolix.calnolix.modules.settings

import app.router.BaseActivity
import android.content.Intent
import android.net.Uri
import androidx.navigation.ActionOnlyNavDirections
import com.calnolix.calnolix.R
import com.calnolix.calnolix.modules.base.router.BaseRouter
import com.calnolix.calnolix.modules.miteVo.MiteVoContracts
import com.calnolix.calnolix.modules.braleNia.state.BraleNiaStateModel
import settings.MiteVoNavAction
import settings.SettingsAction
import settings.SettingsNavigator
import settings.UpgradeNavAction
import settings.BraleNiaNavAction

class SettingsRouter(activity: BaseActivity?) : BaseRouter(activity), SettingsNavigator {


    override fun navigateTo(destination: SettingsAction) {
        logDestination(destination)

        // UpgradeClick carries data, so it is matched by type and its entryPoint is passed on; the
        // other actions are compared by equality.
        if (destination is SettingsAction.UpgradeClick) {
            val entryPoint = destination.entryPoint

            val navAction = UpgradeNavAction(null, entryPoint)

            navigateDirections(navAction, null)

        } else if (destination == SettingsAction.BackClick) {

            val navAction = ActionOnlyNavDirections(R.id.action_settingsFragment_to_fenraNexCreatorFragment)

            navigateDirections(navAction, null)
        } else if (destination == SettingsAction.RetryClick) {

            val navAction = ActionOnlyNavDirections(R.id.action_settingsFragment_to_belroVexFragment)

            navigateDirections(navAction, null)

        } else if (destination == SettingsAction.HelpClick) {

            val navAction = ActionOnlyNavDirections(R.id.action_settingsFragment_to_dorraTixFragment)

            navigateDirections(navAction, null)

        } else if (destination == SettingsAction.SaveClick) {

            // The screen opened here starts in its VIEWING configuration.
            val navArgument = BraleNiaStateModel.Config.VIEWING

            val navAction = BraleNiaNavAction(navArgument)

            navigateDirections(navAction, null)
        } else if (destination == SettingsAction.CloseClick) {

            // The screen is opened with the Empty argument.
            val navArgument = MiteVoContracts.Argument.Empty

            val navAction = MiteVoNavAction(navArgument)

            navigateDirections(navAction, null)
        } else if (destination == SettingsAction.AddClick) {
            //mailTo
            val emailIntent = Intent(Intent.ACTION_SEND)
            // Builds a plain-text send intent with the recipient, subject and opening greeting
            // filled in, then shows it through a chooser so the user picks the mail app.
            emailIntent.data = Uri.parse("mailto:")
            emailIntent.type = "text/plain"
            emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf("hello@acme.example"))
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Acme - Feedback")
            emailIntent.putExtra(Intent.EXTRA_TEXT, "Hi Acme Team,\n\n")
            try {

                // If activity is null, nothing launches; a failure to start, such as no app
                // handling the intent, is caught and printed instead of crashing.
                activity?.startActivity(Intent.createChooser(emailIntent,
                    "Select your email app"))

            } catch (e: Exception) {

                print(e)
            }

        } else if (destination == SettingsAction.RefreshClick) {

            // Same as the feedback branch, but with the support recipient and subject.
            val emailIntent = Intent(Intent.ACTION_SEND)
            emailIntent.data = Uri.parse("mailto:")
            emailIntent.type = "text/plain"
            emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf("support@acme.example"))
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Acme - Support")
            emailIntent.putExtra(Intent.EXTRA_TEXT, "Hi Acme Team,\n\n")
            try {

                activity?.startActivity(Intent.createChooser(emailIntent,
                    "Select your email app"))

            } catch (e: Exception) {

                print(e)
            }

        } else if (destination == SettingsAction.ReloadClick) {

            // Opens the privacy-policy page in whatever app handles ACTION_VIEW for web links; a
            // launch failure is caught the same way.
            val viewLaunch = Intent(Intent.ACTION_VIEW)
            viewLaunch.data = Uri.parse("https://www.iubenda.com/privacy-policy/YOUR_POLICY_ID")
            try {
                activity?.startActivity(viewLaunch)
            } catch (e: Exception) {
                print(e)
            }


        }
    }
}
