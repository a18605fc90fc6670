package com.calnolix.calnolix.content

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import backend.BackendServer
import com.calnolix.calnolix.R
import com.calnolix.calnolix.StartChain
import com.calnolix.calnolix.modules.root.RootActivity
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf

/** Signed-in start of the app on the Profile tab, and small waits for the screens it shows. */
object ContentFlow {
    /** The controller of the last started root activity (for intents that reach it while it runs). */
    lateinit var controller: ActivityController<out Activity>

    /** surveyed: the user has answered the nutrition survey on the backend (a fitness profile in pounds). */
    fun openProfile(server: BackendServer, surveyed: Boolean = false): RootActivity {
        val app = RuntimeEnvironment.getApplication()
        StartChain.signIn(app, server) { if (surveyed) StartChain.survey(server, it) }
        controller = StartChain.launch(RuntimeEnvironment.getApplication())
        val root = controller.get() as RootActivity
        root.selectTab(R.id.profile_nav_graph)
        idle()
        return root
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Starts the activity of the intent as Android would and follows each activity it starts until
     * none follows for quietMillis; returns the last one.
     */
    fun follow(intent: Intent, quietMillis: Long = 3_000): Activity {
        controller = StartChain.start(intent)
        val application = shadowOf(controller.get().application)
        var lastChange = System.currentTimeMillis()
        while (System.currentTimeMillis() - lastChange < quietMillis) {
            idle()
            val next = application.nextStartedActivity
            if (next?.component != null) { controller = StartChain.start(next); lastChange = System.currentTimeMillis() } else Thread.sleep(50)
        }
        idle()
        return controller.get()
    }

    /** The shown fragment of the Profile tab's host. */
    fun shown(activity: FragmentActivity): Fragment? {
        val host = activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment
    }

    fun host(activity: FragmentActivity) = activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment

    /** Lets the main looper and background work run until the check holds or the time is up. */
    fun waitFor(millis: Long = 10_000, check: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            idle()
            if (check()) return true
            Thread.sleep(50)
        }
        idle()
        return check()
    }

    /**
     * Scrolls the list until a row showing the text is laid out, and clicks that row as a finger
     * would (the last one shown, so a row wins over its section header of the same title).
     */
    fun clickRow(list: RecyclerView, text: String) {
        for (position in 0 until list.adapter!!.itemCount) {
            list.scrollToPosition(position)
            list.measure(View.MeasureSpec.makeMeasureSpec(list.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(list.height, View.MeasureSpec.EXACTLY))
            list.layout(list.left, list.top, list.right, list.bottom)
            val row = (0 until list.childCount).map { list.getChildAt(it) }.lastOrNull { shows(it, text) }
            if (row != null) { row.performClick(); idle(); return }
        }
        throw AssertionError("no row shows $text")
    }

    private fun shows(view: View, text: String): Boolean =
        (view as? TextView)?.text?.toString() == text ||
            (view is ViewGroup && (0 until view.childCount).any { shows(view.getChildAt(it), text) })

    fun describe(activity: Activity) = StartChain.describe(activity)

    /** Waits until the activity shows the text; returns whether it did. */
    fun waitForText(activity: Activity, text: String, millis: Long = 10_000) =
        waitFor(millis) { StartChain.describe(activity).lines().any { it.trim() == text } }
}
