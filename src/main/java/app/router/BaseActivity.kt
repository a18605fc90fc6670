/*
 * Provides the shared behaviour for the app's activities. Every content layout is placed inside a
 * common base layout, and the header toolbar and status-bar style are set on create and again on
 * resume. It also serves as the MessageView, and all of its dialog methods build a BaseDialog and
 * show it only while the activity is alive. Back presses go to an optional BackPressHandler.
 * Activity results go to FacebookGateway's manager and to fragments, and permission results go to
 * PermissionRequester's stream. hideKeyboard works with CallbackRunner so a caller's callback runs
 * right away or after the keyboard hides, never both.
 */
package app.router

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.CALL_PHONE
import android.Manifest.permission.CAMERA
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.VIBRATE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.ResultReceiver
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.actionsheet.ClickHandler
import app.apierror.ApiErrorFailure
import app.core.base.BusEvent
import app.login.FacebookGateway
import app.mvp.MessageView
import app.reducer.ActivityContext
import app.screen.ScreenUtils
import app.tabs.StatefulTabLayout
import app.toolbar.ToolbarHeaderView
import app.deeplink.BranchDeepLinkRouter
import com.calnolix.calnolix.R
import com.calnolix.calnolix.modules.base.view.BaseDialog
import com.calnolix.calnolix.modules.base.view.DialogAction
import com.calnolix.calnolix.modules.launch.LaunchActivity
import app.resources.ResourceHolder
import deeplink.DeepLinkRouter
import events.Permission
import events.PermissionRequester
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

abstract class BaseActivity : ActivityContext(), MessageView {
    /**
     * Lets a screen take over the back button. The callback it receives performs the default back
     * navigation, so a handler that never calls it swallows the press.
     */
    interface BackPressHandler {
        fun handleBackPress(callback: (() -> Unit)?)
    }

    companion object {
        const val DEFAULT_MODE = 0
    }

    abstract val stateLiveData: LiveData<NavController>

    /**
     * Cache for findCachedView. Only found views are stored, so an id that is not in the layout
     * yet is looked up again on the next call.
     */
    private val viewsById = mutableMapOf<Int, View>()

    /**
     * When set, onBackPressed defers to it instead of going back directly.
     */
    var backHandler: BackPressHandler? = null
    override val router: BaseActivity get() = this

    override val context: Context get() = this
    override val lifecycleOwner: LifecycleOwner get() = this

    /**
     * Assigned in onCreate before setupHeader runs. Reading it earlier throws because it is
     * lateinit.
     */
    lateinit var headerToolbar: ToolbarHeaderView

    /**
     * Makes the status bar white with dark icons on API 23 and above. Older versions are left
     * unchanged, and a null uiMode matches no branch, so nothing is set.
     */
    private fun applyStatusBarStyle() {
        val uiMode = resources?.configuration?.uiMode?.and(Configuration.UI_MODE_NIGHT_MASK)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            when (uiMode) {
                Configuration.UI_MODE_NIGHT_YES -> {
                    // The light-status-bar flag keeps the status icons dark so they stay visible
                    // on the white status bar in night mode.
                    window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    window.statusBarColor = ResourceHolder.getColor(
                        this,
                        R.color.calnolix_white
                    )
                }
                Configuration.UI_MODE_NIGHT_NO -> {
                    window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    window.statusBarColor = ResourceHolder.getColor(
                        this,
                        R.color.calnolix_white
                    )
                }
                Configuration.UI_MODE_NIGHT_UNDEFINED -> {
                    window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    window.statusBarColor = ResourceHolder.getColor(
                        this,
                        R.color.calnolix_white
                    )
                }
            }
        }
    }

    /**
     * Shows a dialog with a single OK button whose handler is null. The title and message go
     * straight to the underlying alert builder.
     */
    override fun showAlert(title: String?, message: String?, cancelable: Boolean) {
        val okAction = DialogAction(getString(R.string.common_ok), DialogAction.ButtonStyle.POSITIVE, null)
        val builder = BaseDialog.Builder(this, this)
        builder.alertBuilder.setTitle(title)
        builder.alertBuilder.setMessage(message)
        builder.setActions(listOf(okAction))
        builder.alertBuilder.setCancelable(cancelable)
        builder.setType(BaseDialog.DialogType.BOOLEAN)
        val alertDialog = builder.build()
        // The dialog is built first but shown only if the activity is neither finishing nor
        // destroyed. Showing a dialog without a live window fails with a window token error, and
        // the same guard appears in every dialog method here.
        if (isFinishing || isDestroyed) return
        alertDialog.show()
    }

    /**
     * Same flow as showAlert, but the caller chooses the actions and type. The error's message
     * becomes the title and its subtitle the body.
     */
    override fun showErrorDialog(
        error: BusEvent,
        actions: List<DialogAction>,
        type: BaseDialog.DialogType,
        cancelable: Boolean
    ) {
        val builder = BaseDialog.Builder(this, this)
        builder.setMessage(error.subtitle)
        builder.setTitle(error.message)
        builder.setActions(actions)
        builder.alertBuilder.setCancelable(cancelable)
        builder.setType(type)
        val alertDialog = builder.build()
        if (isFinishing || isDestroyed) return
        alertDialog.show()
    }

    /**
     * Shows a BOOLEAN-type dialog with one OK button by default. When the error is an
     * ApiErrorFailure with a non-empty list of server actions, each server action replaces that
     * button with one of the same title and style.
     */
    override fun showErrorSnack(error: BusEvent, cancelable: Boolean) {
        var actions = listOf(
            DialogAction(getString(R.string.common_ok), DialogAction.ButtonStyle.POSITIVE, null)
        )

        if (error is ApiErrorFailure) {
            val serverActions = error.error.actions
            if (serverActions != null && serverActions.isNotEmpty()) {
                // Each button's click handler parses the action's linkUrl, and a null linkUrl
                // makes the click do nothing more. The elvis fallback keeps the OK button if the
                // actions list reads as null here.
                actions = error.error.actions?.map { action ->
                    DialogAction(
                        action.title,
                        action.style
                    ) {
                        val deeplinkRouter: DeepLinkRouter = BranchDeepLinkRouter(app.deeplink.DeepLinkRouter())
                        val linkUrl = action.linkUrl?.let { Uri.parse(it) }

                        if (linkUrl != null && deeplinkRouter.supportsUri(linkUrl.toString())) {
                            // Link routes within the app
                            this.intent.data = linkUrl
                            deeplinkRouter.dispatchFrom(this)
                        } else if (linkUrl != null) {
                            // Link does not route within the app
                            val linkOpenIntent = Intent(this, LaunchActivity::class.java)
                            linkOpenIntent.putExtra("branch", linkUrl.toString())
                            linkOpenIntent.putExtra("branch_force_new_session", true)
                            this.startActivity(linkOpenIntent)
                        }
                    }
                } ?: actions
            }
        }

        val builder = BaseDialog.Builder(this, this)
        builder.setMessage(error.subtitle)
        builder.setTitle(error.message)
        builder.setActions(actions)
        builder.alertBuilder.setCancelable(cancelable)
        builder.setType(BaseDialog.DialogType.BOOLEAN)
        val alertDialog = builder.build()
        if (isFinishing || isDestroyed) return
        alertDialog.show()
    }

    /**
     * Hides the soft keyboard and runs callback at most once. It runs immediately if the keyboard
     * looks closed, otherwise from the input method's result. The shared BooleanRef records the
     * immediate call so CallbackRunner skips the second one.
     */
    fun hideKeyboard(callback: (() -> Unit)?) {
        val systemService = getSystemService(Context.INPUT_METHOD_SERVICE)
        val inputMethodManager = systemService as? InputMethodManager
        // Without a focused view, a new View created here is used instead.
        val view = currentFocus
            ?: View(this)
        val didInvokeCallback = Ref.BooleanRef()
        val target: Boolean
        val activityRoot = findViewById<View>(android.R.id.content)
        val rootView: View? = activityRoot as? View
        // The keyboard counts as open when the visible frame is more than 50dp shorter than the root view
        target = if (rootView != null) {
            val rect = Rect()
            rootView.getWindowVisibleDisplayFrame(rect)
            val keyboardTargetHeight = ScreenUtils.dpToPx(50.0f)
            // For example, take a root height of 2000 px, a visible frame from top 0 to bottom
            // 1200 and a threshold of 150 px. Then 2000 - 1200 = 800 > 150, so the keyboard counts
            // as open and the callback waits for the result.
            rootView.rootView.height - (rect.bottom - rect.top) > keyboardTargetHeight
        } else {
            false
        }
        if (!target) {
            callback?.invoke()
            didInvokeCallback.element = true
        }
        // A ResultReceiver built with a null Handler gets onReceiveResult on whatever thread
        // delivers it, so the runner is posted to the UI thread.
        inputMethodManager?.hideSoftInputFromWindow(view.windowToken, 0, object : ResultReceiver(null) {
            override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                super.onReceiveResult(resultCode, resultData)
                runOnUiThread(
                    CallbackRunner(
                        didInvokeCallback,
                        callback,
                        DEFAULT_MODE
                    )
                )
            }
        })
    }

    /**
     * Wires the toolbar's left button to ClickHandler. It is called on create and on every resume,
     * and each call replaces the previous listener.
     */
    fun setupHeader() {
        headerToolbar.buttonLeft.setOnClickListener(ClickHandler(this))
    }

    /**
     * Forwards each result to FacebookGateway's manager and to every fragment. It goes one level
     * into NavHostFragments so fragments hosted by navigation receive it too, and deeper nesting
     * is not reached.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        FacebookGateway.facebookManager.onActivityResult(requestCode, resultCode, data)
        val fragments = supportFragmentManager.fragments
        for (fragment in fragments) {
            fragment.onActivityResult(requestCode, resultCode, data)
            if (fragment is NavHostFragment) {
                for (innerFragment in fragment.childFragmentManager.fragments) {
                    innerFragment.onActivityResult(requestCode, resultCode, data)
                }
            }
        }
    }

    override fun onBackPressed() {
        val target = backHandler
        if (target == null) {
            super.onBackPressed()
        } else {
            target.handleBackPress {
                super.onBackPressed()
            }
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        headerToolbar = ToolbarHeaderView(this)

        StatefulTabLayout(this)

        applyStatusBarStyle()
        setupHeader()
    }

    /**
     * Turns the requested permission names into Permission values and emits them as one list.
     * Names outside the table are dropped, and an empty request emits an empty list.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val permissionsList = permissions
        PermissionRequester.grantedPermissionsStream.onNext(
            ArrayList<Permission>().apply {
                for (permission in permissionsList) {
                    var nextAddition = when (permission) {
                        ACCESS_COARSE_LOCATION -> Permission.CoarseLocation
                        ACCESS_FINE_LOCATION -> Permission.FineLocation
                        CALL_PHONE -> Permission.CallPhone
                        CAMERA -> Permission.Camera2
                        READ_EXTERNAL_STORAGE -> Permission.ReadExternalStorage
                        WRITE_EXTERNAL_STORAGE -> Permission.WriteExternalStorage
                        VIBRATE -> Permission.Vibrate
                        else -> null
                    }

                    if (nextAddition != null) {
                        add(nextAddition)
                    }
                }
            }
        )
    }

    /**
     * Status bar and header setup repeat here so they are applied again whenever the activity
     * returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        applyStatusBarStyle()
        setupHeader()
    }

    /**
     * General dialog where the caller sets everything. As in showAlert, the title and message go
     * to the alert builder directly.
     */
    override fun showDialog(
        title: String?,
        message: String?,
        actions: List<DialogAction>,
        type: BaseDialog.DialogType,
        cancelable: Boolean
    ) {
        val builder = BaseDialog.Builder(this, this)
        builder.alertBuilder.setTitle(title)
        builder.alertBuilder.setMessage(message)
        builder.setActions(actions)
        builder.alertBuilder.setCancelable(cancelable)
        builder.setType(type)
        val alertDialog = builder.build()
        if (isFinishing || isDestroyed) return
        alertDialog.show()
    }

    /**
     * Every subclass layout is inflated into containerLayout of R.layout.base_activity instead of
     * becoming the content view itself. The non-null parent attaches it there, and the cast throws
     * if that id is not a ConstraintLayout.
     */
    override fun setContentView(layoutResID: Int) {
        super.setContentView(R.layout.base_activity)
        val inflater = LayoutInflater.from(this)
        inflater.inflate(layoutResID, findCachedView(R.id.containerLayout) as ConstraintLayout?)
    }

    fun findCachedView(id: Int): View? {
        return viewsById[id] ?: findViewById<View>(id)?.also { viewsById[id] = it }
    }
}
