package com.calnolix.calnolix.content

import android.content.Intent
import backend.BackendServer
import com.calnolix.calnolix.StartChain
import com.calnolix.calnolix.modules.cardList.CardListFragment
import com.calnolix.calnolix.shop.ShopFlow
import com.calnolix.calnolix.shop.SpringfieldGeocoder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/**
 * A server error with an action link: the backend declines the charge on Stripe's declining test
 * card, its error dialog offers the server's "Change card" action, and tapping it follows the
 * action's link to the card list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [SpringfieldGeocoder::class], qualifiers = "w400dp-h2000dp")
class ErrorActionTest {
    private val server = BackendServer(0).start().configureApp()
    @After fun stop() { StartChain.close(); server.stop() }

    @Test fun declinedCardOffersChangeCard() {
        val activity = ShopFlow.start(server)
        val screen = activity.window.decorView
        ShopFlow.toPayment(activity, "4000000000000002")
        ShopFlow.tap(screen, "PLACE ORDER")
        assertTrue(ShopFlow.dialogTexts().toString(), ShopFlow.waitFor(15_000) {
            ShopFlow.dialogTexts().containsAll(listOf("Your card was declined.", "Change card"))
        })
        ShopFlow.tapDialog("Change card")
        val link = shadowOf(activity).nextStartedActivity
        assertEquals("https://app.example/card_list", link.data.toString())
        // The root is running, so Android hands the link's intent to it (single top).
        ReflectionHelpers.callInstanceMethod<Unit>(activity, "onNewIntent", ClassParameter.from(Intent::class.java, link))
        assertTrue(ShopFlow.describe(activity), ShopFlow.waitFor { ShopFlow.current(activity) is CardListFragment })
    }
}
