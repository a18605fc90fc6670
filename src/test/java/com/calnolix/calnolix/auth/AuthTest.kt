/*
 * Drives the sign-in screens end to end against a local BackendServer, starting each test through
 * landing(), which asserts the Landing destination. The AuthScreens helpers fill the login form,
 * tap views by their text, read dialog texts and idle the main looper until a condition holds.
 * next follows the activity the auth screen starts, which is the root activity once sign-in or
 * sign-up completes. Results are checked in three places: the navigation destination, the accounts
 * AccountManager holds for StartChain.ACCOUNT_TYPE, and records the server keeps, such as
 * passwordResets.
 */
package com.calnolix.calnolix.auth

import android.accounts.AccountManager
import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import backend.BackendServer
import com.calnolix.calnolix.R
import com.calnolix.calnolix.StartChain
import com.calnolix.calnolix.auth.AuthScreens.account
import com.calnolix.calnolix.auth.AuthScreens.destination
import com.calnolix.calnolix.auth.AuthScreens.dialogTexts
import com.calnolix.calnolix.auth.AuthScreens.next
import com.calnolix.calnolix.auth.AuthScreens.submitForm
import com.calnolix.calnolix.auth.AuthScreens.tap
import com.calnolix.calnolix.auth.AuthScreens.waitUntil
import app.login2.LoginNavigation
import app.prefs.PreferenceStore
import app.router.MessageActivity
import com.calnolix.calnolix.modules.login.LoginRouter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Sign-in, sign-up, refused password, password reset, landing carousel and log out, from the launcher. */
@RunWith(RobolectricTestRunner::class)
class AuthTest {
    private val server = BackendServer(0).start().configureApp()
    /**
     * A getter, so each use reads the current Robolectric application instead of one captured when
     * the instance was built.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @After fun stop() {
        StartChain.close()
        server.stop()
    }

    /**
     * Fails early when the launch ends anywhere but Landing, so every caller starts its steps from
     * that page.
     */
    private fun landing(): Activity = StartChain.launch(app).get().also { assertEquals(R.id.landingFragment, destination(it)) }

    @Test fun signInStoresTokensAndOpensRoot() {
        account(server, "ada@example.org")
        // Runs after the backend account exists and before the launch, clearing the onboarding
        // flag and tab index that an earlier test may have left.
        AuthScreens.freshDevice()
        val auth = landing()
        auth.findViewById<View>(R.id.loginButton).performClick()
        submitForm(auth, "Ada@Example.org")
        assertTrue(waitUntil { destination(auth) == R.id.onboardingFragment })
        // single() throws unless exactly one account of this type exists.
        val account = AccountManager.get(app).getAccountsByType(StartChain.ACCOUNT_TYPE).single()
        assertEquals("ada@example.org", account.name)
        assertTrue(AccountManager.get(app).peekAuthToken(account, "com.calnolix.calnolix")?.isNotEmpty() == true)
        tap(auth, "Track nutrition")
        val root = next(auth)
        assertEquals(StartChain.ROOT, root.javaClass.name)
        // The log tab reads the Realm store, which the sign-in logged in: the session stays.
        assertTrue(waitUntil { StartChain.describe(root).contains("Today") })
        // After the root opens, the very same single account is still there.
        assertEquals(listOf(account), AccountManager.get(app).getAccountsByType(StartChain.ACCOUNT_TYPE).toList())
    }

    @Test fun signUpLandsInOnboardingAndShopOpensStoreTab() {
        val auth = landing()
        auth.findViewById<View>(R.id.signUpButton).performClick()
        // Only sign-up passes a name; submitForm touches nameEditText only when name is not null.
        submitForm(auth, "new@example.org", name = "Nia Bell")
        assertTrue(waitUntil { destination(auth) == R.id.onboardingFragment })
        assertTrue(StartChain.describe(auth).contains("Get a plan"))
        tap(auth, "Shop meals")
        val root = next(auth)
        // The "Shop meals" choice on onboarding must open the root on the store tab.
        assertEquals(R.id.store_nav_graph, root.findViewById<BottomNavigationView>(R.id.tabBar).selectedItemId)
        // The new account's meal sections reach the device, and its Log food sheet offers them.
        root.findViewById<View>(R.id.log_nav_graph).performClick()
        tap(root, "Log food")
        // The screen text is the failure message, so a failing run shows what the sheet offered.
        assertTrue(StartChain.describe(root), waitUntil { listOf("Breakfast", "Lunch", "Dinner", "Snack").all { StartChain.describe(root).contains(it) } })
    }

    @Test fun wrongPasswordIsRefusedWithItsMessage() {
        account(server, "ada@example.org")
        val auth = landing()
        auth.findViewById<View>(R.id.loginButton).performClick()
        submitForm(auth, "ada@example.org", password = "wrongpass1")
        // dialogTexts runs twice, once for the message and once for the check; each call waits for
        // the latest dialog to show.
        assertTrue(dialogTexts().toString(), dialogTexts().contains("The email or password is incorrect."))
        // A refused password keeps the user on the login page and stores no account.
        assertEquals(R.id.loginFragment, destination(auth))
        assertTrue(AccountManager.get(app).getAccountsByType(StartChain.ACCOUNT_TYPE).isEmpty())
    }

    @Test fun passwordResetIsRecordedAndConfirmed() {
        account(server, "ada@example.org")
        val auth = landing()
        auth.findViewById<View>(R.id.loginButton).performClick()
        waitUntil { auth.findViewById<View>(R.id.emailEditText) != null }
        // The email is typed before "Forgot your password?" is tapped; the later submitForm with
        // password null leaves any password row alone.
        auth.findViewById<EditText>(R.id.emailEditText).setText("ada@example.org")
        tap(auth, "Forgot your password?")
        submitForm(auth, "ada@example.org", password = null)
        assertTrue(dialogTexts().toString(), dialogTexts().containsAll(listOf("Reset email sent", "Check your email for a link to reset your password.")))
        // Equality with a one-item list means exactly one reset was recorded, for this address.
        assertEquals(listOf("ada@example.org"), server.passwordResets)
    }

    @Test fun storeIntroShopNowOpensStoreTab() {
        val auth = landing()
        auth.findViewById<View>(R.id.loginButton).performClick()
        waitUntil { destination(auth) == R.id.loginFragment }
        // No screen sends the login router's store-intro branch yet: the test sends it, signed in
        // as a login result leaves the app, with the log tab as the one used last.
        StartChain.signIn(app, server)
        // Index 1 is stored as the last tab, but the test expects the store tab afterwards, so
        // "Shop now" must win over the stored tab.
        PreferenceStore.setValue(PreferenceStore.PreferenceKey.LastSelectedTabIndexKey, 1)
        // The router is built on the auth activity itself; the test only relies on this call
        // reaching findStoreFragment.
        LoginRouter(auth as MessageActivity).showSocialProvider(LoginNavigation.ShowForgotPassword)
        assertTrue(waitUntil { destination(auth) == R.id.findStoreFragment })
        assertTrue(StartChain.describe(auth).contains("Choose your meals"))
        tap(auth, "Shop now")
        val root = next(auth)
        assertTrue(waitUntil { root.findViewById<BottomNavigationView>(R.id.tabBar).selectedItemId == R.id.store_nav_graph })
    }

    @Test fun landingCarouselShowsItsPages() {
        val auth = landing()
        val pager = auth.findViewById<ViewPager2>(R.id.pager)
        // Exactly three pages; the test then jumps to index 2, the last one.
        assertEquals(3, pager.adapter!!.itemCount)
        pager.currentItem = 2
        assertTrue(waitUntil { StartChain.describe(auth).contains("Food freedom") })
    }
}
