/*
 * Handles clicks on the camera screen, picking the action from the integer given at construction:
 * 0 opens the system image picker, 1 forwards to the presenter's onCancel, and any other value
 * takes a photo. The photo future from the camera's task registry is written to a new file in the
 * app's private images directory. That file is then resized against the camera view's height and
 * handed to the presenter's onImageCaptured. The fragment's backgroundTasks must already be set,
 * or the capture branch does nothing.
 */
package app.pelnetec

import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import app.common.CommonUtils
import app.tasks.TaskRegistry
import media.upload.ImageResizer
import com.calnolix.calnolix.R
import com.calnolix.calnolix.RootApp
import com.calnolix.calnolix.modules.pelneTec.PelneTecFragment
import io.fotoapparat.view.CameraView
import java.io.File
import java.util.UUID
import java.util.concurrent.FutureTask

class PelneTecClickListener(
    private val fragment: PelneTecFragment,
    private val observer: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (observer) {
            0 -> {
                val intent = Intent(Intent.ACTION_PICK).apply {
                    type = "image/*"
                }
                // The picked image comes back to the fragment's onActivityResult under
                // imagePickRequestCode.
                fragment.startActivityForResult(intent, fragment.imagePickRequestCode)
            }
            1 -> {
                // In PelneTecViewModel, onCancel reduces ToggleFlash, so this button toggles the
                // flash rather than closing the screen.
                fragment.presenter?.onCancel()
            }
            else -> {
                // Takes a photo with the camera
                val fotoapparat = fragment.backgroundTasks
                // backgroundTasks is assigned by PermissionResultHandler once permission is
                // granted; until then it is null, and the whole save-and-resize path is skipped.
                val photoResult: ns.h_2? = if (fotoapparat == null) {
                    null
                } else {
                    fotoapparat.e.a()
                    val future = fotoapparat.registry.submit(TaskRegistry.Task(true, ur.e_2(fotoapparat.b)))
                    ns.h_2(ns.d_2(future, fotoapparat.e, ds.i_2.b))
                }
                if (photoResult != null) {
                    var file = ContextWrapper(RootApp.shared).getDir("images", 0)
                    // A random UUID file name keeps successive captures from overwriting one
                    // another in the images directory.
                    file = File(file, "${UUID.randomUUID()}.jpg")

                    // Saves the photo into the file, then resizes it and hands it to the presenter
                    val pendingResult = photoResult.a
                    val saveTask = FutureTask(ns.b_2(pendingResult, os.a_2(file, cs.b_2.a)))
                    // The save task and the later resize callback both run on the executor held by
                    // the pending result, and the callback is chained on the saved result.
                    pendingResult.c.execute(saveTask)
                    val executor = pendingResult.c
                    val savedResult = ns.d_2(saveTask, pendingResult.b, executor)
                    executor.execute(ns.c_2(savedResult) {
                        val fotoapparatView =
                            fragment.view?.findViewById<CameraView>(R.id.cameraView)
                        // If the fragment's view is gone, there is nothing to measure and no file
                        // is resized. Otherwise the target height is three times the camera view's
                        // height, so a 600 px view gives 1800, encoded as JPEG at quality 50.
                        val scaledImageFile: File? = if (fotoapparatView == null) null else CommonUtils.runSafely(
                            ImageResizer(
                                fotoapparatView.height * 3,
                                file,
                                Bitmap.CompressFormat.JPEG,
                                50
                            )
                        )
                        // Only a non-null resized file reaches the presenter; a null from
                        // runSafely drops the capture without notice.
                        if (scaledImageFile != null) {
                            fragment.presenter?.onImageCaptured(scaledImageFile)
                        }
                    })
                }
            }
        }
    }
}
