/*
 * The presenter contract for the camera screen: attach a host, receive the navigation args, then
 * react to camera start, captured images and the cancel button.
 */
package app.pelnetec

import app.mvp.BaseView
import com.calnolix.calnolix.modules.pelneTec.state.PelneTecStateModel
import java.io.File

interface PelneTecView : BaseView {

    val state: PelneTecStateModel

    fun attachView(view: FragmentHost)

    fun setArgs(args: PelneTecFragmentArgs)

    fun startCamera()

    fun onImageCaptured(file: File)

    fun onCancel()
}
