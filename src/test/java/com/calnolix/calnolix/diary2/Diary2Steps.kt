package com.calnolix.calnolix.diary2

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import backend.BackendServer
import com.revenuecat.purchases.Purchases
import com.calnolix.calnolix.R
import com.calnolix.calnolix.StartChain
import com.calnolix.calnolix.modules.log.LogFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Signed-in start on the Log tab, and waits for the screens that load on background threads. */
class Diary2Steps(val server: BackendServer, surveyed: Boolean = false, started: FragmentActivity? = null) {
    val activity: FragmentActivity

    /** surveyed: the user answered the nutrition survey before signing in on this device, so the server holds a plan. started: a screen the test already reached (then no sign-in here). */
    init {
        if (started == null) StartChain.signIn(RuntimeEnvironment.getApplication(), server) { if (surveyed) StartChain.survey(server, it) }
        activity = started ?: StartChain.launch(RuntimeEnvironment.getApplication()).get() as FragmentActivity
    }

    fun tab(graph: Int) {
        activity.findViewById<BottomNavigationView>(R.id.tabBar).selectedItemId = graph
        idle()
    }

    val host: NavHostFragment get() = activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment

    val shown: Fragment? get() = host.childFragmentManager.primaryNavigationFragment

    val log: LogFragment get() = await { shown as? LogFragment }

    companion object {
        /** The test's own grant of the premium entitlement on the RevenueCat stand-in. */
        fun grantPremium() = Purchases.grantEntitlement("premium")

        /** Takes the grant back, so later tests in the same run start unpaid again. */
        fun revokePremium() {
            val field = Purchases::class.java.getDeclaredField("granted").apply { isAccessible = true }
            (field.get(null) as MutableSet<*>).clear()
        }
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets the main looper run until the block answers non-null (background Rx work finishes). */
    fun <T> await(millis: Long = 10_000, block: () -> T?): T {
        val end = System.currentTimeMillis() + millis
        while (true) {
            idle()
            block()?.let { return it }
            if (System.currentTimeMillis() > end) throw AssertionError("timed out; screen: " + StartChain.describe(activity))
            Thread.sleep(50)
        }
    }

    fun <T : Fragment> screen(type: Class<T>): T = await { type.cast(shown?.takeIf { type.isInstance(it) }) }

    fun texts(): String = StartChain.describe(activity)

    fun click(view: View) { view.performClick(); idle() }

    /** The visible text view showing exactly this text, once it shows. */
    fun text(value: String): TextView = await { find(activity.window.decorView) { it is TextView && it.isShown && it.text.toString() == value } as TextView? }

    /** The shown text field with this hint, once it shows. */
    fun field(hint: String): EditText = await { find(activity.window.decorView) { it is EditText && it.isShown && it.hint?.toString() == hint } as EditText? }

    /** The shown text field holding this text, once it shows. */
    fun fieldWith(text: String): EditText = await { find(activity.window.decorView) { it is EditText && it.isShown && it.text.toString() == text } as EditText? }

    /** Taps the list row that holds the view, as a finger on that row would. */
    fun clickRow(view: View) {
        var row = view
        while (row.parent !is RecyclerView) row = row.parent as View
        click(row)
    }

    private fun find(view: View, match: (View) -> Boolean): View? {
        if (match(view)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), match)?.let { return it }
        return null
    }
}
