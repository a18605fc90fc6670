package com.calnolix.calnolix

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.dateselect.CurrentDate
import app.dateselect.DateCounter
import backend.BackendServer
import com.calnolix.calnolix.common.navigation.DeepLinkManager
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Starts the app as Android does, from its launcher entry, and follows the activities it starts
 * until none follows; shared by StartTest and StartApp.
 */
object StartChain {
    const val LAUNCH = "com.calnolix.calnolix.modules.launch.LaunchActivity"
    const val ROOT = "com.calnolix.calnolix.modules.root.RootActivity"
    const val AUTH = "com.calnolix.calnolix.modules.auth.AuthActivity"
    const val ACCOUNT_TYPE = "com.calnolix.calnolix.ACCOUNT"

    /** False while the start chain's classes are not yet in the build. */
    fun isBuilt(): Boolean = listOf("com.calnolix.calnolix.RootApp", LAUNCH, ROOT, AUTH).all {
        runCatching { Class.forName(it, false, StartChain::class.java.classLoader) }.isSuccess
    }

    /**
     * Launches the launcher activity and follows each started activity, letting the main looper
     * and the background work run, until the chain has been quiet for quietMillis. Returns the
     * last activity that was started.
     */
    fun launch(context: Context, timeoutMillis: Long = 20_000, quietMillis: Long = 3_000): ActivityController<out Activity> {
        if (context.applicationContext !== device) freshDevice(context)
        val launcher = context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?: Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName(context, LAUNCH)
        var current = start(launcher)
        val application = shadowOf(current.get().application)
        val end = System.currentTimeMillis() + timeoutMillis
        var lastChange = System.currentTimeMillis()
        while (System.currentTimeMillis() < end && System.currentTimeMillis() - lastChange < quietMillis) {
            shadowOf(Looper.getMainLooper()).idle()
            val next = application.nextStartedActivity
            if (next?.component != null) {
                current = start(next)
                lastChange = System.currentTimeMillis()
            } else {
                Thread.sleep(50)
            }
        }
        shadowOf(Looper.getMainLooper()).idle()
        return current
    }

    private var device: Context? = null

    /**
     * A new application is a fresh device: the deep link manager is an object that keeps the
     * first test's links for the whole run, so an earlier test's link would leak into this one.
     * The app's day is such an object too: today is taken once a process (CurrentDate) and the Log's
     * day arrows move a count from it (DateCounter), so past midnight a later test's app would still
     * show the day the run began on, and a day moved by an earlier test would stay moved.
     */
    private fun freshDevice(context: Context) {
        device = context.applicationContext
        DeepLinkManager.lastPath = null
        DeepLinkManager.lastIntent = null
        CurrentDate.today.time = System.currentTimeMillis()
        DateCounter.countSubject.onNext(0)
    }

    private val opened = mutableListOf<ActivityController<out Activity>>()

    fun start(intent: Intent): ActivityController<out Activity> {
        val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(type, intent).setup().also { opened += it }
    }

    /** Closes the activities opened since the app last started, as leaving the app does, so none runs beside the next test's app. */
    fun close() {
        for (controller in opened.asReversed()) if (!controller.get().isDestroyed) controller.pause().stop().destroy()
        opened.clear()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Signs in as a person does, and closes the app: an account made on the backend (as an earlier
     * sign-up left it; [prepare] gets its access token to set up what the server holds before this
     * device signs in), then from the launcher Log in with its email and password, and onboarding's
     * Track nutrition to the tabs. The device keeps what the app's own sign-in left.
     */
    fun signIn(context: Context, server: BackendServer, email: String = "ada@example.org", password: String = "secret123",
               prepare: (accessToken: String) -> Unit = {}) {
        val body = """{"name":"Ada Park","email":"$email","password":"$password"}"""
        val request = Request.Builder().url(server.baseUrl + "/auth/signup")
            .post(body.toRequestBody("application/json".toMediaType())).build()
        prepare(OkHttpClient().newCall(request).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject["access_token"].asString })
        opened.clear()
        val auth = launch(context).get()
        auth.findViewById<View>(R.id.loginButton).performClick()
        check(waitFor { auth.findViewById<View>(R.id.emailButton)?.isShown == true }) { describe(auth) }
        auth.findViewById<EditText>(R.id.emailEditText).setText(email)
        auth.findViewById<EditText>(R.id.passwordEditText).setText(password)
        auth.findViewById<View>(R.id.emailButton).performClick()
        var track: View? = null
        check(waitFor { find(auth.window.decorView, "Track nutrition").also { track = it } != null }) { describe(auth) }
        while (!track!!.hasOnClickListeners()) track = track!!.parent as View
        track!!.performClick()
        var root: Intent? = null
        check(waitFor { shadowOf(auth.application).nextStartedActivity?.also { root = it } != null }) { describe(auth) }
        val tabs = start(root!!).get()
        check(waitFor { describe(tabs).contains("Today") }) { describe(tabs) }
        close()
    }

    /**
     * Opens a link while the app runs, as a tapped notification does: the root goes under the
     * launcher, which routes the link; its intent for the root (CLEAR_TOP | SINGLE_TOP) clears the
     * launcher and reaches the running root through onNewIntent, as Android hands it on.
     */
    fun openLink(context: Context, link: String) {
        val root = opened.last { it.get().javaClass.name == ROOT && !it.get().isDestroyed }
        root.pause().stop()
        val launcher = start(Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClassName(context, LAUNCH))
        var next: Intent? = null
        check(waitFor { shadowOf(launcher.get().application).nextStartedActivity?.also { next = it } != null }) { "the link started nothing" }
        val top = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        check(next!!.component?.className == ROOT && next!!.flags and top == top) { "not an intent for the running root: $next" }
        if (!launcher.get().isDestroyed) launcher.pause().stop().destroy()
        root.newIntent(next!!).restart().resume()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** For signIn's prepare: the user answered the nutrition survey elsewhere (180 lbs, 70 in), so the server holds a plan. */
    fun survey(server: BackendServer, accessToken: String) {
        val survey = """{"currentWeight":180,"height":70,"gender":2,"goal":1,"activityLevel":2,"weightUnits":"lbs","heightUnits":"in"}"""
        val request = Request.Builder().url(server.baseUrl + "/user/save-survey").header("Authorization", "Bearer $accessToken")
            .post(survey.toRequestBody("application/json".toMediaType())).build()
        check(OkHttpClient().newCall(request).execute().use { it.isSuccessful })
    }

    /** Grants what a person allows, as Android does: only the permissions the manifest declares. Returns each one's result. */
    fun grant(context: Context, vararg permissions: String): IntArray {
        val declared = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions.orEmpty()
        shadowOf(context.applicationContext as Application).grantPermissions(*permissions.filter { it in declared }.toTypedArray())
        return IntArray(permissions.size) { if (permissions[it] in declared) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED }
    }

    /** Answers the app's last permission request as a person taps Allow. */
    fun allow(activity: Activity) {
        check(waitFor { shadowOf(activity).lastRequestedPermission != null }) { "no permission asked" }
        val asked = shadowOf(activity).lastRequestedPermission
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, grant(activity, *asked.requestedPermissions))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Lets the main looper and background work run until [done] holds, or 20 s pass. */
    private fun waitFor(done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(50)
        }
        return false
    }

    private fun find(view: View, text: String): View? {
        if (view.visibility != View.VISIBLE) return null
        if ((view as? TextView)?.text?.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), text)?.let { return it }
        return null
    }

    /** The activity's name and the texts of its visible views, indented by depth. */
    fun describe(activity: Activity): String {
        val out = StringBuilder(activity.javaClass.name).append('\n')
        fun walk(view: View, depth: Int) {
            if (view.visibility != View.VISIBLE) return
            val text = (view as? TextView)?.text?.toString()?.trim()
            val next = if (!text.isNullOrEmpty()) {
                out.append("  ".repeat(depth + 1)).append(text).append('\n')
                depth + 1
            } else depth
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i), next)
        }
        walk(activity.window.decorView, 0)
        return out.toString()
    }
}
