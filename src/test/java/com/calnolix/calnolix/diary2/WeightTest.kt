package com.calnolix.calnolix.diary2

import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.ixsavio.chart.DateLabelFormatter
import backend.BackendServer
import com.calnolix.calnolix.R
import com.calnolix.calnolix.StartChain
import com.calnolix.calnolix.common.views.charts.CommonIxsaVioChart
import com.calnolix.calnolix.modules.ixsaVio.IxsaVioFragment
import com.calnolix.calnolix.modules.ixsaVioEntry.IxsaVioEntryFragment
import com.github.mikephil.charting.charts.LineChart
import com.weigan.loopview.LoopView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** Weight history and logging a weight, opened from the Profile tab's weight row. */
@RunWith(RobolectricTestRunner::class)
class WeightTest {
    private val server = BackendServer(0).start().configureApp()

    @After fun stop() { StartChain.close(); server.stop() }

    private fun openHistory(app: Diary2Steps): IxsaVioFragment {
        app.tab(R.id.profile_nav_graph)
        app.clickRow(app.text("Weight"))
        return app.screen(IxsaVioFragment::class.java)
    }

    @Test fun historyShowsRangeTabsStatsAndEmptyState() {
        val app = Diary2Steps(server)
        val weight = openHistory(app)
        app.await { weight.view?.findViewById<View>(R.id.emptyStateTitleTextView)?.takeIf { it.isShown } }
        val texts = app.texts()
        assertTrue(texts, listOf("1W", "1M", "6M", "1Y", "5Y", "Start", "Current avg.", "No weight entries").all { texts.contains(it) })
        // The stats swiped to their second page, the weekly averages: neither week has a weight, so each card shows "---" (no 0 or NaN).
        val pager = weight.requireView().findViewById<ViewPager2>(R.id.viewPager)
        val (x, y) = pager.width * 0.9f to pager.height / 2f
        for ((i, step) in listOf(MotionEvent.ACTION_DOWN to x, MotionEvent.ACTION_MOVE to x * 0.6f, MotionEvent.ACTION_MOVE to x * 0.3f, MotionEvent.ACTION_UP to x * 0.1f).withIndex())
            pager.dispatchTouchEvent(MotionEvent.obtain(0, i * 100L, step.first, step.second, y, 0))
        app.await { pager.currentItem.takeIf { it == 1 } }
        val page = app.await {
            val pages = pager.getChildAt(0) as RecyclerView
            (0 until pages.childCount).map { pages.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.subtitleTextViewLeft)?.text?.toString() == "Last week avg." }
        }
        val cards = listOf(R.id.titleTextViewLeft, R.id.titleTextViewMiddle, R.id.titleTextViewRight).map { page.findViewById<TextView>(it).text.toString() }
        assertEquals(listOf("---", "---", "---"), cards)
        assertFalse(app.texts(), app.texts().contains("NaN"))
    }

    @Test fun loggedWeightShowsInHistory() {
        val app = Diary2Steps(server)
        val weight = openHistory(app)
        app.click(weight.requireView().findViewById(R.id.emptyStateButton))
        val entry = app.screen(IxsaVioEntryFragment::class.java)
        // The date row opens a wheel of days, today first: dragged up one row, yesterday is picked.
        // Yesterday as the app's clock and zone have it, read before and after (the day may turn meanwhile).
        val yesterday = { SimpleDateFormat("MMM d, yyyy", Locale.getDefault()).format(Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -1) }.time) }
        val before = yesterday()
        app.click(app.await { entry.view?.findViewById<View>(R.id.button) })
        val wheel = app.await { entry.actionSheet?.view?.findViewById<LoopView>(R.id.pickerView)?.takeIf { it.height > 0 } }
        val y = wheel.height / 2f
        for ((action, to) in listOf(MotionEvent.ACTION_DOWN to y, MotionEvent.ACTION_MOVE to y - wheel.height / 7f, MotionEvent.ACTION_UP to y - wheel.height / 7f))
            wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0f, to, 0))
        // The sheet closes on the pick and the picked day's weight (none) loads before one is typed.
        app.await { entry.actionSheet?.view == null }
        Thread.sleep(500)
        app.idle()
        app.await { entry.view?.findViewById<EditText>(R.id.editText) }.setText("172.5")
        app.click(entry.headerView!!.buttonRight!!)
        val history = app.screen(IxsaVioFragment::class.java)
        // The profile's start weight and the listed entries load apart: both are awaited.
        app.await { app.texts().takeIf { it.contains("172.5 lbs") && !it.contains("No weight entries") } }
        assertEquals(View.INVISIBLE, history.requireView().findViewById<View>(R.id.emptyStateGroup).visibility)
        // The chart's x-axis labels its point with the model's date label, not the y axis' number.
        val (chart, x) = app.await { (history.view?.findViewById<CommonIxsaVioChart>(R.id.chartView)?.getChildAt(0) as? LineChart)?.let { chart -> chart.data?.dataSets?.firstOrNull()?.entries?.firstOrNull()?.let { chart to it.x } } }
        assertEquals(DateLabelFormatter(x), chart.xAxis.getFormattedLabel(x))
        // Its row in the history's list carries yesterday's date.
        val list = history.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        app.await { app.texts().takeIf { shown -> listOf(before, yesterday()).any { shown.contains(it) } } }
    }
}
