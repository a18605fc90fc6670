/*
 * Handles the result of the location permission request started in
 * LocationSelectorViewModel.showError, receiving the result and an optional retry callback. A
 * plain denial binds the host activity to the owner's interactor, a result needing explanation
 * shows a dialog on the owner's view offering retry or confirmation, and any other result is
 * ignored.
 */
package app.location2

import app.router.BaseActivity
import com.calnolix.calnolix.R
import com.calnolix.calnolix.modules.base.view.BaseDialog
import com.calnolix.calnolix.modules.base.view.DialogAction
import events.PermissionRequester

class PermissionDeniedHandler(val owner: LocationSelectorViewModel, val host: BaseActivity?) :
    (PermissionRequester.Result, (() -> Unit)?) -> Unit {

    override fun invoke(cta: PermissionRequester.Result, function: (() -> Unit)?) {
        when (cta) {
            PermissionRequester.Result.DENIED -> {
                owner.interactor.bindActivity(host)
            }
            PermissionRequester.Result.NEEDS_EXPLANATION -> {
                // The retry callback may be null, so OptionalAction wraps it and the button then
                // does nothing.
                val retry = DialogAction(
                    owner.app.getString(R.string.common_retry),
                    DialogAction.ButtonStyle.POSITIVE,
                    OptionalAction(function)
                )
                val imSure = DialogAction(
                    owner.app.getString(R.string.common_im_sure),
                    DialogAction.ButtonStyle.NEGATIVE,
                    null
                )
                owner.view?.showDialog(
                    owner.app.getString(R.string.common_permission_denied),
                    owner.app
                        .getString(R.string.location_selector_alert_message_confirm_permission_denial),
                    listOf(retry, imSure),
                    BaseDialog.DialogType.BOOLEAN,
                    false
                )
            }
            else -> {
               // no-op
            }
        }
    }
}
