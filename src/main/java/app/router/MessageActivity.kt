/*
 * Base activity implementing MessageView: it shows alerts, dialogs and errors through BaseDialog,
 * hides the soft keyboard with an optional follow-up callback, forwards activity results to the
 * Facebook gateway and sets a white status bar with dark icons on creation. It serves as its own
 * lifecycle owner, navigator and context, reports no router, and leaves screenState to subclasses.
 * Each show method builds the dialog first and shows it only while the activity is neither
 * finishing nor destroyed.
 */
package app.router

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.ResultReceiver
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import app.core.base.BusEvent
import app.login.FacebookGateway
import app.mvp.MessageView
import app.screen.ScreenUtils
import com.calnolix.calnolix.R
import com.calnolix.calnolix.modules.base.view.BaseDialog
import com.calnolix.calnolix.modules.base.view.DialogAction
import androidx.navigation.NavController
import app.resources.ResourceHolder
import kotlin.math.roundToInt
import o2.AppActivity

abstract class MessageActivity : AppActivity(), MessageView {

    abstract val screenState: LiveData<NavController>?

    override val lifecycleOwner: LifecycleOwner get() = this

    override val navigator: MessageActivity get() = this

    override val router: BaseActivity? get() = null

    override fun getContext2(): Context = this

    /**
     * Offers a single positive OK action with no callback, as a BOOLEAN dialog.
     */
    override fun showAlert(title: String?, message: String?, cancelable: Boolean) {
        val okAction = DialogAction(getString(R.string.common_ok), DialogAction.ButtonStyle.POSITIVE, null)
        val dialog = BaseDialog.Builder(this, this)
                .setTitle(title)
                .setMessage(message)
                .setActions(listOf(okAction))
                .setCancelable(cancelable)
                .setType(BaseDialog.DialogType.BOOLEAN)
                .build()
        // A finishing or destroyed activity has no usable window for a dialog, so showing is
        // skipped then.
        if (!isFinishing && !isDestroyed) {
            dialog.show()
        }
    }

    override fun showDialog(
            title: String?,
            message: String?,
            actions: List<DialogAction>,
            type: BaseDialog.DialogType,
            cancelable: Boolean,
    ) {
        val dialog = BaseDialog.Builder(this, this)
                .setTitle(title)
                .setMessage(message)
                .setActions(actions)
                .setCancelable(cancelable)
                .setType(type)
                .build()
        if (!isFinishing && !isDestroyed) {
            dialog.show()
        }
    }

    override fun showErrorDialog(
            error: BusEvent,
            actions: List<DialogAction>,
            type: BaseDialog.DialogType,
            cancelable: Boolean,
    ) {
        // The title comes from the event's subtitle and the message from its message.
        val dialog = BaseDialog.Builder(this, this)
                .setTitle(error.subtitle)
                .setMessage(error.message)
                .setActions(actions)
                .setCancelable(cancelable)
                .setType(type)
                .build()
        if (!isFinishing && !isDestroyed) {
            dialog.show()
        }
    }

    /**
     * Shows a BaseDialog, not a snackbar, built like showAlert but taking its texts from the
     * event.
     */
    override fun showErrorSnack(error: BusEvent, cancelable: Boolean) {
        val okAction = DialogAction(getString(R.string.common_ok), DialogAction.ButtonStyle.POSITIVE, null)
        val dialog = BaseDialog.Builder(this, this)
                .setTitle(error.subtitle)
                .setMessage(error.message)
                .setActions(listOf(okAction))
                .setCancelable(cancelable)
                .setType(BaseDialog.DialogType.BOOLEAN)
                .build()
        if (!isFinishing && !isDestroyed) {
            dialog.show()
        }
    }

    // Runs the callback right away when the keyboard is not shown, otherwise once it has been hidden.
    fun hideKeyboard(callback: (() -> Unit)?) {
        // Set once the callback has run, so the receiver below does not run it a second time.
        var didInvokeCallback = false

        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        // Falls back to a new View when nothing has focus, so there is always a view to take a
        // window token from.
        val currentFocus = this.currentFocus ?: View(this)

        val rootView = findViewById<View?>(android.R.id.content)
        // The keyboard counts as shown when the root view is taller than the visible frame by more
        // than 50dp; for example, a 2000px root over a 1200px frame differs by 800px, above the
        // 150px that 50dp gives at density 3. Without a content view it counts as hidden.
        val visible = rootView?.let {
            val r = Rect()
            it.getWindowVisibleDisplayFrame(r)
            it.rootView.height - (r.bottom - r.top) > ScreenUtils.dpToPx(50f)
        } ?: false

        if (!visible) {
            callback?.invoke()
            didInvokeCallback = true
        }

        // With a null Handler the result arrives on a binder thread, so the callback is posted to
        // the UI thread.
        imm?.hideSoftInputFromWindow(currentFocus.windowToken, 0, object : ResultReceiver(null) {
            override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                super.onReceiveResult(resultCode, resultData)

                runOnUiThread {
                    if (!didInvokeCallback) callback?.invoke()
                }
            }
        })
    }

    /**
     * Hides the keyboard on returning from another activity, with no follow-up callback.
     */
    override fun onActivityReenter(resultCode: Int, data: Intent?) {
        super.onActivityReenter(resultCode, data)
        hideKeyboard(null)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result also goes to the Facebook manager, so a login flow started from any
        // subclass gets its result.
        FacebookGateway.facebookManager.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Keeps only the night bits of uiMode; a null result matches none of the cases below.
        val currentNightMode = resources?.configuration?.uiMode?.and(Configuration.UI_MODE_NIGHT_MASK)

        // The light status bar flag takes effect from API 23, hence the check; older versions keep
        // the theme's status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            when (currentNightMode) {
                Configuration.UI_MODE_NIGHT_YES -> {
                    // The status bar is white in every mode, so night mode also asks for dark
                    // icons; light ones would not show on it.
                    window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    window.statusBarColor = ResourceHolder.getColor(this, R.color.calnolix_white)
                }
                Configuration.UI_MODE_NIGHT_NO -> {
                    window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    window.statusBarColor = ResourceHolder.getColor(this, R.color.calnolix_white)
                }
                Configuration.UI_MODE_NIGHT_UNDEFINED -> {
                    window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    window.statusBarColor = ResourceHolder.getColor(this, R.color.calnolix_white)
                }
            }
        }
    }
}
