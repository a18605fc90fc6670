/*
 * Reacts to the camera permission result. On GRANTED it builds a camera for the fragment's
 * CameraView with center-crop scaling and a logger, stores it in backgroundTasks, calls the
 * presenter's startCamera, and then queues a preview start on the camera's task registry. DENIED
 * shows a dialog whose OK leaves the screen and opens this app's system settings page.
 * NEEDS_EXPLANATION offers a retry through the passed callback, or acceptance of the denial. Any
 * other result is ignored.
 */
package app.pelnetec

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import app.tasks.TaskRegistry
import events.PermissionRequester
import com.calnolix.calnolix.R
import com.calnolix.calnolix.modules.base.view.BaseDialog
import com.calnolix.calnolix.modules.base.view.DialogAction
import com.calnolix.calnolix.modules.pelneTec.PelneTecFragment
import io.fotoapparat.view.CameraView

class PermissionResultHandler(
    private val fragment: PelneTecFragment
) : Function2<PermissionRequester.Result, Function0<Unit>?, Unit> {

    override fun invoke(result: PermissionRequester.Result, callRequestPermission: Function0<Unit>?) {
        when (result) {
            PermissionRequester.Result.GRANTED -> {
                val fragmentContext = fragment.context
                // Without a context, no camera is created; the preview block below then runs only
                // if backgroundTasks is still set from an earlier grant.
                if (fragmentContext != null) {
                    val fotoapparatView = fragment.requireView()
                        .findViewById<CameraView>(R.id.cameraView)
                    fragment.backgroundTasks = ur.f_2(
                        fragmentContext,
                        fotoapparatView,
                        lensPosition = ts.h_2(xr.b_2.a_2.a),
                        scaleType = hs.g_2.CenterCrop,
                        cameraConfiguration = zr.a_2(),
                        logger = gs.a_2(arrayOf<gs.d_2>(gs.c_2()).toList())
                    )
                    // backgroundTasks is assigned before startCamera, so anything triggered from
                    // here that reads it, such as PelneTecObserver's flash branch, finds the
                    // camera in place.
                    fragment.presenter?.startCamera()
                }

                // Starts the camera preview
                val backgroundTasks = fragment.backgroundTasks
                // Null here means no camera was ever created, so no preview is started.
                if (backgroundTasks != null) {
                    backgroundTasks.e.a()
                    backgroundTasks.registry.submit(TaskRegistry.Task(false, ur.c_2(backgroundTasks)))
                }
            }
            PermissionRequester.Result.DENIED -> {
                // onBackPressed runs before the settings intent, so the screen is left first and
                // the settings page opens on top. The package URI targets this app's details page,
                // and the trailing false is passed to showDialog by position.
                fragment.showDialog(
                    title = fragment.context?.getString(R.string.meal_photo_alert_title_unavailable),
                    message = fragment.context?.getString(R.string.meal_photo_alert_message_unavailable),
                    actions = listOf(
                        DialogAction(
                            text = fragment.context?.getString(R.string.common_ok),
                            onClick = {
                                fragment.activity?.onBackPressed()
                                val appSettingsIntent =
                                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                appSettingsIntent.data =
                                    Uri.fromParts("package", fragment.context?.packageName, null)
                                fragment.activity?.startActivity(appSettingsIntent)
                            },
                            style = DialogAction.ButtonStyle.POSITIVE
                        )
                    ),
                    type = BaseDialog.DialogType.BOOLEAN,
                    false
                )
            }
            PermissionRequester.Result.NEEDS_EXPLANATION -> {
                fragment.showDialog(
                    title = fragment.context?.getString(R.string.common_permission_denied),
                    message = fragment.context?.getString(R.string.meal_photo_alert_message_confirm_permission_denial),
                    actions = listOf(
                        DialogAction(
                            text = fragment.context?.getString(R.string.common_retry),
                            onClick = { callRequestPermission?.invoke() },
                            style = DialogAction.ButtonStyle.POSITIVE
                        ),
                        DialogAction(
                            text = fragment.context?.getString(R.string.common_im_sure),
                            onClick = null,
                            style = DialogAction.ButtonStyle.NEGATIVE
                        )
                    ),
                    type = BaseDialog.DialogType.BOOLEAN,
                    false
                )
            }
            else -> {
            }
        }
    }
}
