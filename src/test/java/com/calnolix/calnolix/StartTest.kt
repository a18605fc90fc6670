/*
 * Checks where the app's start ends under Robolectric, launching through StartChain from the
 * application. With no session the start must land on the auth activity's Landing destination with
 * its login button showing. After StartChain.signIn against the local backend it must land on the
 * root activity, whose bottom bar holds three tabs. Each test gets its own BackendServer, and the
 * @After step closes StartChain before stopping that server.
 */
package com.calnolix.calnolix

import android.app.Activity
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import backend.BackendServer
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assume.assumeTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The start as Android runs it: the launcher opens LaunchActivity, which hands the user on to the
 * root screen; without a session the user ends on the sign-in screen's Landing page.
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    companion object {
        /**
         * Runs once before any test; a false assumption marks every test in the class as skipped,
         * not failed.
         */
        @JvmStatic @BeforeClass
        fun chainInBuild() = assumeTrue("the start chain is not in the build yet", StartChain.isBuilt())
    }

    /**
     * Port 0 lets the system pick a free port, and JUnit builds a new instance per test method, so
     * each test starts a server of its own.
     */
    private val server = BackendServer(0).start().configureApp()

    @After fun stop() { StartChain.close(); server.stop() }

    @Test fun withoutSessionEndsOnLanding() {
        val activity = StartChain.launch(RuntimeEnvironment.getApplication()).get()
        assertEquals(StartChain.AUTH, activity.javaClass.name)
        // The casts expect a FragmentActivity whose navHostFragment is a NavHostFragment; anything
        // else throws ClassCastException and fails the test.
        val host = (activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        assertEquals(R.id.landingFragment, host.navController.currentDestination?.id)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.loginButton).visibility)
    }

    @Test fun signedInUserEndsOnRootWithThreeTabs() {
        // The sign-in comes before the launch, so the launch already finds a session.
        StartChain.signIn(RuntimeEnvironment.getApplication(), server)
        val activity: Activity = StartChain.launch(RuntimeEnvironment.getApplication()).get()
        assertEquals(StartChain.ROOT, activity.javaClass.name)
        val menu = activity.findViewById<BottomNavigationView>(R.id.tabBar).menu
        // Titles are read in menu order, so the assertion checks both the names and their order.
        val titles = (0 until menu.size()).map { menu.getItem(it).title.toString() }
        assertEquals(listOf("Store", "Log", "Profile"), titles)
    }
}
