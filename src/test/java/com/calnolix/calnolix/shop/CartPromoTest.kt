/*
 * Walks the shop from the menu to checkout: two products are added, the cart must list both with a
 * $20.00 total, then promo codes are tried on the entry screen. Every step goes through ShopFlow,
 * which taps views by their text and polls with waitFor until the expected screen or text appears.
 * A wrong code must be refused in a dialog, and a good one must leave a discount line on checkout.
 */
package com.calnolix.calnolix.shop

import backend.BackendServer
import com.calnolix.calnolix.StartChain
import com.calnolix.calnolix.modules.cart.CartFragment
import com.calnolix.calnolix.modules.checkout.CheckoutFragment
import com.calnolix.calnolix.modules.promoCodeEntry.PromoCodeEntryFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 3: the cart lists its lines and total; at checkout a wrong promo code is refused with its message, a good one applies. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [SpringfieldGeocoder::class], qualifiers = "w400dp-h2000dp")
class CartPromoTest {
    private val server = BackendServer(0).start().configureApp()
    @After fun stop() { StartChain.close(); server.stop() }

    @Test fun cartThenPromoCodeRefusedThenApplied() {
        val activity = ShopFlow.start(server)
        val screen = activity.window.decorView
        assertTrue(ShopFlow.waitFor { "Oat Power Bowl" in ShopFlow.texts(screen) })
        ShopFlow.tap(screen, "Add")
        assertTrue(ShopFlow.waitFor { "View cart" in ShopFlow.texts(screen) })
        ShopFlow.tap(screen, "Add")
        // $20.00 showing confirms both adds reached the cart before it is opened.
        assertTrue(ShopFlow.waitFor { "\$20.00" in ShopFlow.texts(screen) })

        ShopFlow.tap(screen, "View cart")
        // The failure message holds the screen's texts as they were before the wait began.
        assertTrue(ShopFlow.texts(screen).toString(), ShopFlow.waitFor {
            ShopFlow.current(activity) is CartFragment &&
                ShopFlow.texts(screen).containsAll(listOf("Oat Power Bowl", "Grilled Chicken Rice Plate", "CHECKOUT", "\$20.00"))
        })

        ShopFlow.tap(screen, "CHECKOUT")
        assertTrue(ShopFlow.waitFor { ShopFlow.current(activity) is CheckoutFragment && "Promo code" in ShopFlow.texts(screen) })
        ShopFlow.tap(screen, "Promo code")
        assertTrue(ShopFlow.waitFor { ShopFlow.current(activity) is PromoCodeEntryFragment })

        ShopFlow.type(activity, "NOPE")
        ShopFlow.tap(screen, "APPLY")
        // The refusal is read from the dialog, not the screen, and must be dismissed before the
        // next code is typed.
        assertTrue(ShopFlow.waitFor { "This promo code is not valid." in ShopFlow.dialogTexts() })
        ShopFlow.tapDialog("OK")

        ShopFlow.type(activity, "WELCOME10")
        ShopFlow.tap(screen, "APPLY")
        assertTrue(ShopFlow.waitFor { "Code applied" in ShopFlow.dialogTexts() })
        ShopFlow.tapDialog("OK")
        assertTrue(ShopFlow.texts(screen).toString(), ShopFlow.waitFor {
            // The $2.00 discount is a tenth of the $20.00 cart total.
            ShopFlow.current(activity) is CheckoutFragment && "-\$2.00" in ShopFlow.texts(screen)
        })
    }
}
