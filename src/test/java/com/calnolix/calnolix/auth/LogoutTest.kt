/*
 * Checks that logging out from the profile tab's settings ends the session. After a signed-in
 * launch, the test opens the profile tab, waits for ProfileFragment, and opens settings from the
 * header's right button. It then taps "Log out" and follows the next activity. That activity must
 * be the auth screen on Landing, with no account left in AccountManager.
 */
package com.calnolix.calnolix.auth

import android.accounts.AccountManager
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.calnolix.calnolix.R
import com.calnolix.calnolix.StartChain
import com.calnolix.calnolix.auth.AuthScreens.destination
import com.calnolix.calnolix.auth.AuthScreens.next
import com.calnolix.calnolix.auth.AuthScreens.tap
import com.calnolix.calnolix.auth.AuthScreens.waitUntil
import com.calnolix.calnolix.modules.profile.ProfileFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Log out from the profile tab's settings ends the session and returns to Landing. */
@RunWith(RobolectricTestRunner::class)
class LogoutTest {
    private val server = BackendServer(0).start().configureApp()
    private val app get() = RuntimeEnvironment.getApplication()

    @After fun stop() { StartChain.close(); server.stop() }

    @Test fun logOutFromSettingsReturnsToLanding() {
        StartChain.signIn(app, server)
        AuthScreens.freshDevice()
        val root = StartChain.launch(app).get() as FragmentActivity
        root.findViewById<View>(R.id.profile_nav_graph).performClick()
        var profile: ProfileFragment? = null
        // Two levels: the root's primary navigation fragment is the tab's NavHostFragment, and its
        // child manager's primary fragment is the screen shown; the wait ends once that is a
        // ProfileFragment.
        waitUntil { root.supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.primaryNavigationFragment.let { it as? ProfileFragment }?.also { profile = it } != null }
        profile!!.headerView!!.buttonRight!!.performClick()
        val host = root.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        assertTrue(waitUntil { host.navController.currentDestination?.id == R.id.settingsFragment })
        val list = host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil { list.adapter!!.itemCount > 0 }
        // Scrolls to the last row so "Log out" is laid out; tap's search skips views that are not
        // visible.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        tap(root, "Log out")
        val auth = next(root)
        assertEquals(StartChain.AUTH, auth.javaClass.name)
        assertEquals(R.id.landingFragment, destination(auth))
        // Logging out must remove the account, not just leave the screen.
        assertTrue(AccountManager.get(app).getAccountsByType(StartChain.ACCOUNT_TYPE).isEmpty())
    }
}
