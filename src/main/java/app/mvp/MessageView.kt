package app.mvp

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import app.core.base.BusEvent
import app.router.BaseActivity
import app.router.MessageActivity
import com.calnolix.calnolix.modules.base.view.BaseDialog
import com.calnolix.calnolix.modules.base.view.DialogAction

interface MessageView {

    fun getContext2(): Context?

    val lifecycleOwner: LifecycleOwner?

    /**
     * Null unless the view is hosted by a MessageActivity.
     */
    val navigator: MessageActivity? get() = null

    val router: BaseActivity?

    /**
     * cancelable defaults to true, so a dialog can be dismissed unless the caller passes false.
     */
    fun showDialog(title: String?,
                   message: String?,
                   actions: List<DialogAction>,
                   type: BaseDialog.DialogType,
                   cancelable: Boolean = true)

    /**
     * Unlike showDialog, cancelable has no default here and must always be passed.
     */
    fun showErrorDialog(error: BusEvent,
                        actions: List<DialogAction>,
                        type: BaseDialog.DialogType,
                        cancelable: Boolean)

    fun showErrorSnack(error: BusEvent, cancelable: Boolean = true)

    fun showAlert(title: String?, message: String?, cancelable: Boolean = true)

    /** A plain dismissable alert, for callers that pass no actions. */
    fun showDialog(title: String?, message: String?) = showAlert(title, message)

    /** The error's own alert with its default actions. */
    fun showErrorDialog(error: BusEvent) = showErrorSnack(error)
}
