package com.calnolix.calnolix.auth

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.prefs.PreferenceStore
import backend.BackendServer
import com.calnolix.calnolix.R
import com.calnolix.calnolix.StartChain
import com.calnolix.calnolix.common.navigation.DeepLinkManager
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Small steps the auth tests share: wait for the app, follow the activities it starts, tap by text. */
object AuthScreens {
    const val PASSWORD = "secret123"

    /** An account made on the backend as a past sign-up would have (no session kept in the app). */
    fun account(server: BackendServer, email: String) {
        val body = """{"name":"Ada Park","email":"$email","password":"$PASSWORD"}"""
        OkHttpClient().newCall(Request.Builder().url(server.baseUrl + "/auth/signup")
            .post(body.toRequestBody("application/json".toMediaType())).build()).execute().close()
    }

    /**
     * The app's preferences and link state as on a fresh install: the preference store keeps the
     * first test's preferences object for the whole run, so an earlier test's values would leak.
     */
    fun freshDevice() {
        PreferenceStore.setValue(PreferenceStore.PreferenceKey.DidShowOnboardingKey, false)
        PreferenceStore.setValue(PreferenceStore.PreferenceKey.LastSelectedTabIndexKey, 0)
        DeepLinkManager.lastPath = null
        DeepLinkManager.lastIntent = null
    }

    /** Lets the main looper and the background work run until [done] holds or the time is up. */
    fun waitUntil(timeoutMillis: Long = 15_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMillis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(50)
        }
        return false
    }

    /** Starts LaunchActivity with [intent] (a link, say) and follows the activities it starts until none follows. */
    fun launch(intent: Intent): Activity {
        var current = Robolectric.buildActivity(Class.forName(StartChain.LAUNCH).asSubclass(Activity::class.java), intent).setup().get()
        var more = true
        while (more) {
            more = waitUntil(3_000) { shadowOf(current.application).peekNextStartedActivity()?.component != null }
            if (more) current = next(current)
        }
        return current
    }

    /** Waits for the activity that [from] starts next and starts it. */
    fun next(from: Activity): Activity {
        var intent: Intent? = null
        waitUntil { shadowOf(from.application).nextStartedActivity?.also { intent = it } != null }
        return StartChain.start(intent!!).get()
    }

    fun destination(activity: Activity): Int? =
        ((activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment)
            .navController.currentDestination?.id

    /** Types into the login form's rows (those present) and taps its main button. */
    fun submitForm(activity: Activity, email: String, password: String? = PASSWORD, name: String? = null) {
        waitUntil { activity.findViewById<View>(R.id.emailButton) != null }
        name?.let { activity.findViewById<EditText>(R.id.nameEditText).setText(it) }
        activity.findViewById<EditText>(R.id.emailEditText).setText(email)
        password?.let { activity.findViewById<EditText>(R.id.passwordEditText).setText(it) }
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(R.id.emailButton).performClick()
    }

    /** Taps the nearest clickable view holding [text]. */
    fun tap(activity: Activity, text: String) {
        var view: View? = null
        waitUntil { find(activity.window.decorView, text).also { view = it } != null }
        var target = view ?: throw AssertionError("no view shows \"$text\"")
        while (!target.hasOnClickListeners() && target.parent is View) target = target.parent as View
        target.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun find(view: View, text: String): View? {
        if (view.visibility != View.VISIBLE) return null
        if (view is TextView && view.text?.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), text)?.let { return it }
        return null
    }

    /** The texts of the dialog shown last, once one shows. */
    fun dialogTexts(): List<String> {
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val texts = mutableListOf<String>()
        fun walk(v: View) {
            (v as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() && v.visibility == View.VISIBLE }?.let { texts += it }
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        ShadowDialog.getLatestDialog()?.window?.decorView?.let { walk(it) }
        return texts
    }
}
