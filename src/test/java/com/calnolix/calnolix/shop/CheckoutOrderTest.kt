/*
 * Runs a full pickup checkout from the Store home to the order confirmation, and checks along the
 * way that screen-visit events are recorded by the analytics client. ShopFlow.toCheckout fills the
 * cart, and then the pickup location is changed through the selector and a location's detail.
 * PLACE ORDER is pressed three times here: it first stops at contact entry, then at the card list,
 * and only once both are filled does it place the order. After DONE, the Store home must show no
 * cart bar.
 */
package com.calnolix.calnolix.shop

import backend.BackendServer
import com.calnolix.calnolix.RootApp
import com.calnolix.calnolix.StartChain
import com.calnolix.calnolix.modules.cardList.CardListFragment
import com.calnolix.calnolix.modules.checkout.CheckoutFragment
import com.calnolix.calnolix.modules.contactEntry.ContactEntryFragment
import com.calnolix.calnolix.modules.orderConfirmation.OrderConfirmationFragment
import com.calnolix.calnolix.modules.pickupLocationSelector.PickupLocationSelectorFragment
import com.calnolix.calnolix.modules.renraVo.RenraVoFragment
import com.calnolix.calnolix.modules.store.StoreFragment
import orderconfirmation2.OrderConfirmationToolbar
import store.cart.StoreCartToolbar
import di.AppModule
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Job 5: checkout for pickup (a location picked on the map selector, from its detail) with contact entry and a new card, paid through the Stripe stand-in, ends on the order's confirmation. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [SpringfieldGeocoder::class], qualifiers = "w400dp-h2000dp")
class CheckoutOrderTest {
    private val server = BackendServer(0).start().configureApp()
    @After fun stop() { StartChain.close(); server.stop() }

    @Test fun pickupOrderWithContactAndCardIsConfirmed() {
        val activity = ShopFlow.start(server)
        val screen = activity.window.decorView
        // The recorded events are read through the mixpanel client reached from an AppModule built
        // over the running application.
        val mixpanel = AppModule(RuntimeEnvironment.getApplication() as RootApp).mixpanel
        // Counting the events first lets screens() see only those sent afterwards; for example,
        // with 3 already recorded, drop(3) skips them.
        val sent = mixpanel.events.size
        ShopFlow.toCheckout(activity)
        // The cart and checkout screen visits reach Mixpanel (a failing event mapper drops them unseen).
        val screens = { mixpanel.events.drop(sent).map { it.getJSONObject("properties").optString("Screen Name") } }
        // The lambda is run again at each poll, so events sent while waitFor idles the looper are
        // picked up.
        assertTrue(screens().toString(), ShopFlow.waitFor { screens().containsAll(listOf("Cart", "Checkout")) })

        ShopFlow.tap(screen, "Pickup")
        // Choosing Pickup shows the default pickup location and a total of $21.20 for the two
        // products.
        assertTrue(ShopFlow.texts(screen).toString(), ShopFlow.waitFor { ShopFlow.texts(screen).containsAll(listOf("Market Street Kitchen", "Total", "\$21.20")) })
        ShopFlow.tap(screen, "Market Street Kitchen")
        // Tapping the current location opens the map selector, which lists other pickup points.
        assertTrue(ShopFlow.waitFor { ShopFlow.current(activity) is PickupLocationSelectorFragment && "Riverside Gym Lobby" in ShopFlow.texts(screen) })
        ShopFlow.tap(screen, "Riverside Gym Lobby")
        // A location's detail shows its hours and phone number before it can be chosen.
        assertTrue(ShopFlow.waitFor { ShopFlow.current(activity) is RenraVoFragment && ShopFlow.texts(screen).containsAll(listOf("Hours", "+1 555 0102")) })
        ShopFlow.tap(screen, "SELECT THIS LOCATION")
        // Selecting the location returns to the selector with it marked "Selected"; Done then
        // carries it back to checkout.
        assertTrue(ShopFlow.waitFor { ShopFlow.current(activity) is PickupLocationSelectorFragment && "Selected" in ShopFlow.texts(screen) })
        ShopFlow.tap(screen, "Done")
        assertTrue(ShopFlow.texts(screen).toString(), ShopFlow.waitFor {
            // Checkout now shows the chosen location's address in place of Market Street Kitchen.
            ShopFlow.current(activity) is CheckoutFragment && "20 River Rd, Springfield" in ShopFlow.texts(screen)
        })

        ShopFlow.tap(screen, "PLACE ORDER")
        // With no phone number set, PLACE ORDER opens contact entry, already filled with the name
        // "Ada".
        assertTrue(ShopFlow.waitFor { ShopFlow.current(activity) is ContactEntryFragment && "Ada" in ShopFlow.texts(screen) })
        // The two nulls leave the first two fields as they are and fill only the third, which
        // holds the phone number.
        ShopFlow.type(activity, null, null, "2155550123")
        ShopFlow.tap(screen, "SAVE")
        // The saved number comes back formatted: 2155550123 is shown as (215) 555-0123.
        assertTrue(ShopFlow.waitFor { ShopFlow.current(activity) is CheckoutFragment && "(215) 555-0123" in ShopFlow.texts(screen) })

        ShopFlow.tap(screen, "PLACE ORDER")
        // With contact details set but no card, PLACE ORDER opens the card list instead.
        assertTrue(ShopFlow.waitFor { ShopFlow.current(activity) is CardListFragment && "Add card" in ShopFlow.texts(screen) })
        ShopFlow.tap(screen, "Add card")
        ShopFlow.addCard(activity)
        assertTrue(ShopFlow.waitFor { ShopFlow.current(activity) is CardListFragment && "•••• 4242" in ShopFlow.texts(screen) })
        ShopFlow.tap(screen, "•••• 4242")
        // Tapping the card selects it, and SAVE returns it to checkout, where it is shown by brand
        // and last four digits.
        ShopFlow.tap(screen, "SAVE")
        assertTrue(ShopFlow.texts(screen).toString(), ShopFlow.waitFor {
            ShopFlow.current(activity) is CheckoutFragment && ShopFlow.texts(screen).containsAll(listOf("PLACE ORDER", "visa", "•••• 4242"))
        })

        ShopFlow.tap(screen, "PLACE ORDER")
        // Placing the order gets 15 seconds, more than waitFor's 10-second default.
        assertTrue(ShopFlow.texts(screen).toString(), ShopFlow.waitFor(15_000) {
            ShopFlow.current(activity) is OrderConfirmationFragment &&
                ShopFlow.texts(screen).containsAll(listOf("Thanks for your order!", "Green Fork Kitchen", "Picking up from", "20 River Rd, Springfield"))
        })

        // DONE leaves the paid order for the store home, whose cart is now empty.
        assertTrue(ShopFlow.barShown<OrderConfirmationToolbar>(screen))
        ShopFlow.tap(screen, "DONE")
        assertTrue(ShopFlow.waitFor { ShopFlow.current(activity) is StoreFragment && "Oat Power Bowl" in ShopFlow.texts(screen) })
        // barShown lets a second of animation run before it reads visibility and alpha, so a bar
        // that is still sliding out does not count as shown.
        assertFalse(ShopFlow.barShown<StoreCartToolbar>(screen))
    }
}
