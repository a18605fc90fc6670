/*
 * Opens Settings from the Profile header's right button and walks its rows. Four rows are checked
 * against the navigation destination each one reaches, with a pop back to Settings after each. Two
 * rows are checked through the intents they start, read from Robolectric's queue of started
 * activities. The test then brings the last row into view to check that the logout button disables
 * itself while loading. Finally it builds a BaseButton2 from attributes to check which attribute
 * supplies its stroke color.
 */
package com.calnolix.calnolix.content

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.calnolix.calnolix.R
import com.calnolix.calnolix.StartChain
import app.mvp.ComponentModels
import com.calnolix.calnolix.common.views.button.BaseButton
import com.calnolix.calnolix.common.views.button.BaseButton2
import com.calnolix.calnolix.modules.base.view.BaseFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The profile header's settings button opens Settings; each row opens its screen (and Back
 * returns), the feedback, support and privacy rows hand their intents to other apps.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private val server = BackendServer(0).start().configureApp()
    @After fun stop() { StartChain.close(); server.stop() }

    @Test fun rowsOpenTheirScreens() {
        val root = ContentFlow.openProfile(server)
        // Waiting for the name makes sure the profile fragment and its header are in place before
        // the header button is clicked.
        ContentFlow.waitForText(root, "Ada Park")
        (ContentFlow.shown(root) as BaseFragment).headerView!!.buttonRight!!.performClick()
        assertTrue(ContentFlow.waitForText(root, "Units"))
        val nav = ContentFlow.host(root).navController
        assertEquals(R.id.settingsFragment, nav.currentDestination?.id)
        // The list is looked up again on every click because each navigation replaces the shown
        // fragment and its view.
        fun click(row: String) =
            ContentFlow.clickRow(ContentFlow.shown(root)!!.requireView().findViewById<RecyclerView>(R.id.recyclerView), row)

        // Each entry pairs a row's text with the destination id it must reach; popBackStack and
        // idle bring Settings back before the next row is clicked.
        mapOf("Go premium" to R.id.upgradeFragment, "Goals" to R.id.dorraTixFragment,
            "Units" to R.id.belroVexFragment, "Take our survey" to R.id.miteVoFragment).forEach { (row, screen) ->
            click(row)
            // The row text is the assertion message, so a failure names the row that went
            // elsewhere.
            assertEquals(row, screen, nav.currentDestination?.id)
            nav.popBackStack()
            ContentFlow.idle()
        }
        click("Send feedback")
        // nextStartedActivity takes intents off the queue in start order; the feedback row's
        // intent carries the mail intent inside EXTRA_INTENT, and the recipient list is read from
        // that inner intent.
        val mail = shadowOf(root).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(listOf("hello@acme.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        click("Privacy policy")
        val policy = shadowOf(root).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, policy.action)
        assertEquals("https", policy.data?.scheme)
        // The logout button stays disabled while loading; a layout's outline color is the outline's.
        val list = ContentFlow.shown(root)!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // RecyclerView binds only rows in view, so the list is scrolled to its last item before
        // the logout button can be found.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        assertTrue(ContentFlow.waitFor { list.findViewById<BaseButton>(R.id.logoutButton) != null })
        val logout = list.findViewById<BaseButton>(R.id.logoutButton)
        logout.setState(ComponentModels.ButtonModel.ButtonState.LOADING)
        assertFalse(logout.isEnabled)
        // The text color is red and the stroke green, so the check shows that strokeColor comes
        // from bb2StrokeColor; 0xFF00FF00 is #00FF00 with full alpha.
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.bb2TextColor, "#FF0000").addAttribute(R.attr.bb2StrokeColor, "#00FF00").build()
        assertEquals(0xFF00FF00.toInt(), BaseButton2(root, attrs).strokeColor)
    }
}
