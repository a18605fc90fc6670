/*
 * Drives the Profile tab against a local backend that each test instance starts in its field
 * initializer. One test checks that the signed-in user's name and the empty weight state appear.
 * The other waits for the same loaded profile, then swaps the profile interactor's Facebook
 * gateway for one whose token fetch fails. It cycles the activity through pause and resume so the
 * profile loads again and ends in the general error dialog.
 */
package com.calnolix.calnolix.content

import backend.BackendServer
import app.api.ValueHolder
import app.login.FacebookGateway
import app.profile.ProfilePresenter
import com.calnolix.calnolix.StartChain
import com.calnolix.calnolix.modules.profile.ProfileFragment
import com.calnolix.calnolix.modules.profile.ProfileInteractor
import com.calnolix.calnolix.shop.ShopFlow
import io.reactivex.rxjava3.core.Single
import java.io.IOException
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Profile tab's first screen shows the signed-in user's name above the weight and orders. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    private val server = BackendServer(0).start().configureApp()
    @After fun stop() { StartChain.close(); server.stop() }

    @Test fun profileShowsTheUser() {
        val root = ContentFlow.openProfile(server)
        assertTrue(ContentFlow.shown(root) is ProfileFragment)
        assertTrue(ContentFlow.describe(root), ContentFlow.waitForText(root, "Ada Park"))
        assertTrue(ContentFlow.waitForText(root, "No weight logged yet"))
    }

    @Test fun failedProfileLoadShowsTheGeneralError() {
        val root = ContentFlow.openProfile(server)
        assertTrue(ContentFlow.describe(root), ContentFlow.waitForText(root, "Ada Park"))
        // The chain of casts expects the shown fragment's presenter to be a ProfilePresenter and
        // its interactor a ProfileInteractor; any other type fails the test with a
        // ClassCastException.
        val interactor = ((ContentFlow.shown(root) as ProfileFragment).presenter as ProfilePresenter).interactor as ProfileInteractor
        val gateway = interactor.facebookService
        // Kotlin delegation with by passes every other call to the original gateway, so only
        // fetchAccessToken changes, and it now fails with an IOException.
        interactor.facebookService = object : FacebookGateway.FacebookGatewayApi by gateway {
            override fun fetchAccessToken() = Single.error<ValueHolder<String>>(IOException("offline"))
        }
        // The user leaves the app and comes back: the profile is loaded again, and fails.
        ContentFlow.controller.pause().stop().start().resume()
        // The dialog texts serve as the failure message, so a timeout shows which dialog appeared
        // instead.
        assertTrue(ShopFlow.dialogTexts().toString(), ContentFlow.waitFor { "Your profile could not be loaded. Please try again." in ShopFlow.dialogTexts() })
    }
}
