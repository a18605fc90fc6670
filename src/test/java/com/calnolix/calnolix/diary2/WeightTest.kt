package com.calnolix.calnolix.diary2

import android.view.View
import android.widget.EditText
import backend.BackendServer
import com.calnolix.calnolix.R
import com.calnolix.calnolix.modules.ixsaVio.IxsaVioFragment
import com.calnolix.calnolix.modules.ixsaVioEntry.IxsaVioEntryFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Weight history and logging a weight, opened from the Profile tab's weight row. */
@RunWith(RobolectricTestRunner::class)
class WeightTest {
    private val server = BackendServer(0).start().configureApp()

    @After fun stop() = server.stop()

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
    }

    @Test fun loggedWeightShowsInHistory() {
        val app = Diary2Steps(server)
        val weight = openHistory(app)
        app.click(weight.requireView().findViewById(R.id.emptyStateButton))
        val entry = app.screen(IxsaVioEntryFragment::class.java)
        app.await { entry.view?.findViewById<EditText>(R.id.editText) }.setText("172.5")
        app.click(entry.headerView!!.buttonRight!!)
        val history = app.screen(IxsaVioFragment::class.java)
        val texts = app.await { app.texts().takeIf { it.contains("172.5 lbs") } }
        assertFalse(texts, texts.contains("No weight entries"))
        assertEquals(View.INVISIBLE, history.requireView().findViewById<View>(R.id.emptyStateGroup).visibility)
    }
}
