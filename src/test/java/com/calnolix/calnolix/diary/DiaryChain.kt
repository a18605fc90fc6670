package com.calnolix.calnolix.diary

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import backend.BackendServer
import com.calnolix.calnolix.R
import app.data.repository.RealmLogRepository
import com.calnolix.calnolix.models.logSection.LogSectionModel
import com.calnolix.calnolix.StartChain
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Signed-in start on the Log tab, and small waits for the diary tests. */
object DiaryChain {
    /** surveyed: the user answered the nutrition survey before signing in here, so the server holds a plan. */
    fun openLog(server: BackendServer, surveyed: Boolean = false, entries: () -> Unit = {}): FragmentActivity {
        StartChain.signIn(RuntimeEnvironment.getApplication(), server) { if (surveyed) StartChain.survey(server, it) }
        entries()
        val activity = StartChain.launch(RuntimeEnvironment.getApplication()).get() as FragmentActivity
        activity.findViewById<BottomNavigationView>(R.id.tabBar).selectedItemId = R.id.log_nav_graph
        settle(activity)
        return activity
    }

    /** The meal section of this title, as the app keeps it. */
    fun section(title: String): LogSectionModel {
        var sections: List<LogSectionModel>? = null
        RealmLogRepository().observeLogSections().subscribe({ sections = it }, { throw it })
        val end = System.currentTimeMillis() + 10_000
        while (sections == null && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        return sections!!.first { it.sectionTitle == title }
    }

    /** Runs a write of the app to its end, letting the main looper run meanwhile. */
    fun await(completable: io.reactivex.rxjava3.core.Completable) {
        val done = java.util.concurrent.atomic.AtomicReference<Any>()
        completable.subscribe({ done.set(Unit) }, { done.set(it) })
        val end = System.currentTimeMillis() + 10_000
        while (done.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        (done.get() as? Throwable)?.let { throw it }
        check(done.get() != null) { "write did not finish" }
    }

    /**
     * Waits out the last two minutes of a day: a test started then would date its entries on one
     * day and find the Log, or its Today and Tomorrow, on the next.
     */
    fun awayFromMidnight() {
        val now = java.time.LocalDateTime.now()
        val left = java.time.Duration.between(now, now.toLocalDate().plusDays(1).atStartOfDay()).toMillis()
        if (left < 120_000) Thread.sleep(left + 1000)
    }

    /** The shown fragment of the Log tab's host. */
    fun current(activity: FragmentActivity): Fragment? {
        val host = activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment
    }

    /** Lets the main looper and background work run, laying out the window each round. */
    fun settle(activity: Activity, millis: Long = 1500) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            layout(activity)
            Thread.sleep(50)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Waits until the condition holds (or the timeout passes). */
    fun until(activity: Activity, millis: Long = 8000, condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            layout(activity)
            if (condition()) return true
            Thread.sleep(50)
        }
        return condition()
    }

    fun layout(activity: Activity) {
        val root = activity.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 5000)
    }

    /** The texts of every row of a list, scrolling each row into view in turn. */
    fun rows(activity: Activity, list: androidx.recyclerview.widget.RecyclerView): List<String> {
        val out = LinkedHashSet<String>()
        for (i in 0 until (list.adapter?.itemCount ?: 0)) {
            list.scrollToPosition(i)
            shadowOf(Looper.getMainLooper()).idle()
            layout(activity)
            list.findViewHolderForAdapterPosition(i)?.itemView?.let { out += texts(it).joinToString(" | ") }
        }
        return out.toList()
    }

    /** The row of a list whose texts hold the given text, scrolled into view. */
    fun row(activity: Activity, list: androidx.recyclerview.widget.RecyclerView, text: String): View? {
        for (i in 0 until (list.adapter?.itemCount ?: 0)) {
            list.scrollToPosition(i)
            shadowOf(Looper.getMainLooper()).idle()
            layout(activity)
            val view = list.findViewHolderForAdapterPosition(i)?.itemView ?: continue
            if (texts(view).contains(text)) return view
        }
        return null
    }

    /** Clicks the shown view with exactly this text, or its nearest clickable parent. */
    fun click(root: View, text: String) {
        fun find(v: View): View? {
            if (v.visibility != View.VISIBLE) return null
            if ((v as? android.widget.TextView)?.text?.toString()?.trim() == text) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        var view: View? = find(root) ?: throw AssertionError("no view shows $text")
        while (view != null && !view.isClickable) view = view.parent as? View
        view!!.performClick()
    }

    /** The visible texts under a view. */
    fun texts(view: View): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            (v as? android.widget.TextView)?.text?.toString()?.trim()?.takeIf { it.isNotEmpty() }?.let { out += it }
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(view)
        return out
    }
}
