package com.calnolix.calnolix.content

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.calnolix.calnolix.R
import com.calnolix.calnolix.modules.base.view.BaseFragment
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Date
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import weightlog.data.RealmWeightEntryRepository

/**
 * Settings > Units: the weight row's sheet switches pounds to kilograms, Save stores it and goes
 * back, the units screen opened again shows kilograms, and back on the Profile the week's average
 * weight (logged in pounds) shows in kilograms.
 */
@RunWith(RobolectricTestRunner::class)
class UnitsTest {
    private val server = BackendServer(0).start().configureApp()
    @After fun stop() = server.stop()

    @Test fun changedUnitsAreKept() {
        val root = ContentFlow.openProfile(server, surveyed = true)
        ContentFlow.waitForText(root, "Ada Park")
        // A weight logged on another device, as Realm sync would leave it.
        RealmWeightEntryRepository().saveWeight(180.0, Date()).subscribeOn(Schedulers.io()).blockingGet()
        assertTrue(ContentFlow.describe(root), ContentFlow.waitForText(root, "180 lbs"))
        (ContentFlow.shown(root) as BaseFragment).headerView!!.buttonRight!!.performClick()
        ContentFlow.waitForText(root, "Units")
        fun list() = ContentFlow.shown(root)!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        ContentFlow.clickRow(list(), "Units")
        assertTrue(ContentFlow.waitForText(root, "Pounds (lbs)"))
        ContentFlow.clickRow(list(), "Pounds (lbs)")
        val sheet = shownLists(root.window.decorView).last()
        ContentFlow.clickRow(sheet, "Kilograms (kg)")
        (ContentFlow.shown(root) as BaseFragment).headerView!!.buttonRight!!.performClick()
        val nav = ContentFlow.host(root).navController
        assertTrue(ContentFlow.waitFor { nav.currentDestination?.id == R.id.settingsFragment })

        ContentFlow.clickRow(list(), "Units")
        assertTrue(ContentFlow.describe(root), ContentFlow.waitForText(root, "Kilograms (kg)"))
        assertEquals(R.id.belroVexFragment, nav.currentDestination?.id)

        repeat(2) { root.onBackPressedDispatcher.onBackPressed(); ContentFlow.idle() }
        assertTrue(ContentFlow.describe(root), ContentFlow.waitForText(root, "81.6 kg"))
    }

    private fun shownLists(view: View): List<RecyclerView> =
        (if (view is RecyclerView && view.isShown) listOf(view) else emptyList()) +
            ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { shownLists(g.getChildAt(it)) } } ?: emptyList())
}
