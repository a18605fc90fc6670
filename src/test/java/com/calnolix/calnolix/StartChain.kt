package com.calnolix.calnolix

import android.accounts.Account
import android.accounts.AccountManager
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.account.Credential
import app.account.CredentialType
import app.account.SessionHolder
import app.account.TokenStore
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

    private fun start(intent: Intent): ActivityController<out Activity> {
        val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(type, intent).setup()
    }

    /**
     * Signs a new user up on the backend stand-in and keeps the session where the app reads it:
     * the account and its credential in the AccountManager, and the account as the active one.
     */
    fun signIn(context: Context, server: BackendServer, email: String = "ada@example.org", password: String = "secret1") {
        val body = """{"name":"Ada Park","email":"$email","password":"$password","android_version":70}"""
        val request = Request.Builder().url(server.baseUrl + "/auth/signup")
            .post(body.toRequestBody("application/json".toMediaType())).build()
        val session = OkHttpClient().newCall(request).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }
        val account = Account(email, ACCOUNT_TYPE)
        AccountManager.get(context).addAccountExplicitly(account, null, null)
        val type = CredentialType("com.calnolix.calnolix", setOf("refresh_token_v1", "access_token_expiration_date_v1", "realm_token_v1"))
        val extras = mapOf(
            "refresh_token_v1" to session["refresh_token"].asString,
            "access_token_expiration_date_v1" to session["access_token_exp_date"].asString,
            "realm_token_v1" to session["realm_token"].asString
        )
        TokenStore(context).storeCredential(account, type, Credential(session["access_token"].asString, extras))
        SessionHolder(context).setAccount(ACCOUNT_TYPE, account)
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
