/*
 * Checks how the root screen opens on later launches. A relaunch must reopen the tab used last. A
 * link opened while signed out must be acted on after sign-in. A lapsed access token must be
 * replaced during the launch. signedIn puts a session in place and then resets the device
 * preferences, so each test starts on the store tab.
 */
package com.calnolix.calnolix.auth

import android.accounts.AccountManager
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import backend.BackendServer
import com.calnolix.calnolix.R
import com.calnolix.calnolix.StartChain
import com.calnolix.calnolix.auth.AuthScreens.waitUntil
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The root screen opens on the tab used last, a link opens the screen it names, and a stale token is renewed. */
@RunWith(RobolectricTestRunner::class)
class RootReturnTest {
    private val server = BackendServer(0).start().configureApp()
    private val app get() = RuntimeEnvironment.getApplication()

    @After fun stop() { StartChain.close(); server.stop() }

    private fun signedIn() {
        StartChain.signIn(app, server)
        // freshDevice runs after signIn, so the stored tab index is 0 when the first launch reads
        // it.
        AuthScreens.freshDevice()
    }

    private fun tab(root: Activity) = root.findViewById<BottomNavigationView>(R.id.tabBar).selectedItemId

    @Test fun relaunchOpensTheLastTab() {
        signedIn()
        val first = StartChain.launch(app).get()
        assertEquals(R.id.store_nav_graph, tab(first))
        first.findViewById<View>(R.id.log_nav_graph).performClick()
        assertEquals(R.id.log_nav_graph, tab(first))
        // A second launch in the same process must read the tab chosen by the click just before.
        val again = StartChain.launch(app).get()
        assertEquals(StartChain.ROOT, again.javaClass.name)
        assertEquals(R.id.log_nav_graph, tab(again))
    }

    @Test fun linkOpenedSignedOutIsReplayedAfterSignIn() {
        AuthScreens.account(server, "ada@example.org")
        AuthScreens.freshDevice()
        // setPackage keeps the link inside this app; AuthScreens.launch follows every activity
        // started until none follows, ending on the auth screen.
        val auth = AuthScreens.launch(Intent(Intent.ACTION_VIEW, Uri.parse("exampleapp://weight")).setPackage(app.packageName))
        assertEquals(R.id.landingFragment, AuthScreens.destination(auth))
        auth.findViewById<View>(R.id.loginButton).performClick()
        AuthScreens.submitForm(auth, "ada@example.org")
        assertTrue(waitUntil { AuthScreens.destination(auth) == R.id.onboardingFragment })
        AuthScreens.tap(auth, "Track nutrition")
        val root = AuthScreens.next(auth) as FragmentActivity
        // Once sign-in finishes, the kept link must move the root to the log tab and then to the
        // screen the link names.
        assertTrue(waitUntil { tab(root) == R.id.log_nav_graph })
        val host = root.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        assertTrue(waitUntil { host.navController.currentDestination?.id == R.id.ixsaVioFragment })
    }

    @Test fun expiredTokenIsRefreshed() {
        // Only the token issued during signedIn lives 1 second; the lifetime goes back to 3600 so
        // the renewed token cannot lapse during the test.
        server.accessTokenSeconds = 1
        signedIn()
        server.accessTokenSeconds = 3600
        val account = AccountManager.get(app).getAccountsByType(StartChain.ACCOUNT_TYPE).single()
        val expired = AccountManager.get(app).peekAuthToken(account, "com.calnolix.calnolix")
        // 1.1 seconds passes the 1-second lifetime, so the stored token is expired when the launch
        // starts.
        Thread.sleep(1_100)
        val root = StartChain.launch(app).get()
        assertEquals(StartChain.ROOT, root.javaClass.name)
        // A different token means the launch replaced the expired one while still reaching the
        // root.
        assertNotEquals(expired, AccountManager.get(app).peekAuthToken(account, "com.calnolix.calnolix"))
    }
}
