/*
 * Drives Settings > Units against the local backend with a surveyed user. The first test logs 180
 * from the Profile's Weight row, switches the weight unit from pounds to kilograms and saves. It
 * then checks the choice on the reopened units screen and the Profile average in kilograms. The
 * second test opens a blog post link over the units screen, goes Back and checks that a unit can
 * still be picked. Both tests reach the units list through openUnits, and find and shownLists
 * search the view tree by text and by visible list.
 */
package com.calnolix.calnolix.content

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.calnolix.calnolix.R
import com.calnolix.calnolix.StartChain
import com.calnolix.calnolix.modules.base.view.BaseFragment
import com.calnolix.calnolix.modules.root.RootActivity
import android.widget.EditText
import android.widget.TextView
import com.calnolix.calnolix.modules.ixsaVio.IxsaVioFragment
import com.calnolix.calnolix.modules.ixsaVioEntry.IxsaVioEntryFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.URLEncoder

/**
 * Settings > Units: the weight row's sheet switches pounds to kilograms, Save stores it and goes
 * back, the units screen opened again shows kilograms, and back on the Profile the week's average
 * weight (logged in pounds) shows in kilograms.
 */
@RunWith(RobolectricTestRunner::class)
class UnitsTest {
    private val server = BackendServer(0).start().configureApp()
    @After fun stop() { StartChain.close(); server.stop() }

    @Test fun changedUnitsAreKept() {
        val root = ContentFlow.openProfile(server, surveyed = true)
        ContentFlow.waitForText(root, "Ada Park")
        // A weight logged from the Profile: its Weight row, the history's empty state, the entry form, back.
        var row: View = find(root.window.decorView, "Weight")!!
        // The loop climbs from the label to the RecyclerView's direct child, the row's item view,
        // because clicking the label itself may not open the history.
        while (row.parent !is RecyclerView) row = row.parent as View
        row.performClick()
        // The check needs both the fragment type and the shown empty-state button, since the
        // fragment can be current before its view is ready.
        assertTrue(ContentFlow.waitFor { ContentFlow.shown(root) is IxsaVioFragment && ContentFlow.shown(root)!!.view?.findViewById<View>(R.id.emptyStateButton)?.isShown == true })
        ContentFlow.shown(root)!!.requireView().findViewById<View>(R.id.emptyStateButton).performClick()
        assertTrue(ContentFlow.waitFor { (ContentFlow.shown(root) as? IxsaVioEntryFragment)?.view?.findViewById<View>(R.id.editText) != null })
        val entry = ContentFlow.shown(root) as IxsaVioEntryFragment
        // The weight is entered while the unit is still pounds, which is why the Profile then
        // reads 180 lbs.
        entry.requireView().findViewById<EditText>(R.id.editText).setText("180")
        entry.headerView!!.buttonRight!!.performClick()
        assertTrue(ContentFlow.waitFor { ContentFlow.shown(root) is IxsaVioFragment })
        root.onBackPressedDispatcher.onBackPressed()
        assertTrue(ContentFlow.describe(root), ContentFlow.waitForText(root, "180 lbs"))
        val list = openUnits(root)
        ContentFlow.clickRow(list(), "Pounds (lbs)")
        // The last visible RecyclerView found under the activity's window, in child order, is
        // taken as the sheet's list.
        val sheet = shownLists(root.window.decorView).last()
        ContentFlow.clickRow(sheet, "Kilograms (kg)")
        (ContentFlow.shown(root) as BaseFragment).headerView!!.buttonRight!!.performClick()
        val nav = ContentFlow.host(root).navController
        // Saving goes back to Settings; the wait ends only when that destination is current.
        assertTrue(ContentFlow.waitFor { nav.currentDestination?.id == R.id.settingsFragment })

        ContentFlow.clickRow(list(), "Units")
        assertTrue(ContentFlow.describe(root), ContentFlow.waitForText(root, "Kilograms (kg)"))
        assertEquals(R.id.belroVexFragment, nav.currentDestination?.id)

        // The first Back leaves the units screen for Settings, and the second leaves Settings for
        // the Profile; idle lets each pop finish.
        repeat(2) { root.onBackPressedDispatcher.onBackPressed(); ContentFlow.idle() }
        // 180 lb times about 0.4536 kg per pound is 81.65 kg, and the Profile shows it to one
        // decimal as 81.6 kg.
        assertTrue(ContentFlow.describe(root), ContentFlow.waitForText(root, "81.6 kg"))
    }

    /** A link opened over the units screen (a blog post on the Profile tab), then Back: a unit can still be picked. */
    @Test fun unitIsPickedAfterBackFromALinkedPost() {
        val root = ContentFlow.openProfile(server, surveyed = true)
        ContentFlow.waitForText(root, "Ada Park")
        val list = openUnits(root)

        // The post address is URL-encoded because it travels as the value of the medium_url query
        // parameter.
        val post = URLEncoder.encode(server.baseUrl + "/blog/eat-the-rainbow", "UTF-8")
        // selected_tab=profile opens the post on the Profile tab, on top of the units screen.
        StartChain.openLink(root, "https://app.example/blog_detail?medium_url=$post&selected_tab=profile")
        assertTrue(ContentFlow.describe(root), ContentFlow.waitForText(root, "Start small"))
        root.onBackPressedDispatcher.onBackPressed()
        assertTrue(ContentFlow.describe(root), ContentFlow.waitForText(root, "Pounds (lbs)"))
        // list() is called again because the units fragment's view may have been rebuilt on the
        // way back.
        ContentFlow.clickRow(list(), "Pounds (lbs)")
        ContentFlow.clickRow(shownLists(root.window.decorView).last(), "Kilograms (kg)")
        // find only matches shown views, so the kilograms label must actually be on screen.
        assertTrue(ContentFlow.describe(root), ContentFlow.waitFor { find(list(), "Kilograms (kg)") != null })
    }

    /** Profile's settings button, then the Units row: the units list, once it shows pounds. */
    private fun openUnits(root: RootActivity): () -> RecyclerView {
        (ContentFlow.shown(root) as BaseFragment).headerView!!.buttonRight!!.performClick()
        ContentFlow.waitForText(root, "Units")
        // The list is returned as a lambda, so each caller looks up the current fragment's list,
        // not a view that has since been replaced.
        val list = { ContentFlow.shown(root)!!.requireView().findViewById<RecyclerView>(R.id.recyclerView) }
        ContentFlow.clickRow(list(), "Units")
        // The wait for the pounds label is the guard that the units list has loaded with its
        // starting unit.
        assertTrue(ContentFlow.waitForText(root, "Pounds (lbs)"))
        return list
    }

    /**
     * A depth-first search returns the first shown TextView whose text equals the given text
     * exactly, or null if there is none.
     */
    private fun find(view: View, text: String): View? =
        if ((view as? TextView)?.text?.toString() == text && view.isShown) view
        else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), text) } }

    /**
     * A preorder walk adds a shown RecyclerView before any lists nested inside it, so deeper and
     * later lists come last.
     */
    private fun shownLists(view: View): List<RecyclerView> =
        (if (view is RecyclerView && view.isShown) listOf(view) else emptyList()) +
            ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { shownLists(g.getChildAt(it)) } } ?: emptyList())
}
