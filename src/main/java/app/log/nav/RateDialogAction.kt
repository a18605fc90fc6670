/*
 * When invoked, shows a dialog asking the user to review the app. The positive button opens a
 * market details link built from the app's package name, through the view's router. The negative
 * button runs NoOpAction.
 */
package app.log.nav

import android.content.Intent
import android.net.Uri
import com.calnolix.calnolix.R
import com.calnolix.calnolix.modules.base.view.BaseDialog
import com.calnolix.calnolix.modules.base.view.DialogAction

class RateDialogAction(private val fragment: LogViewModel) : () -> Unit {
  override fun invoke() {
    val actionSure = DialogAction(fragment.app.getString(R.string.log_alert_action_title_sure), DialogAction.ButtonStyle.POSITIVE, {
      val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + fragment.app.packageName))
      // Because of the ?. calls, no activity starts when view or router is null.
      fragment.view?.router?.startActivity(intent)
    })

    val actionClose = DialogAction(fragment.app.getString(R.string.common_no_thanks), DialogAction.ButtonStyle.NEGATIVE, NoOpAction)

    // No dialog appears if view is null.
    fragment.view?.showDialog(fragment.app.getString(R.string.log_alert_message_would_you_mind_reviewing), "⭐️⭐️⭐️⭐️⭐️", listOf(actionSure, actionClose), BaseDialog.DialogType.BOOLEAN)
  }
}
