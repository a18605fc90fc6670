/*
 * Places a delivery order through the whole ShopFlow checkout, then finds it again from the
 * Profile tab. The order list shows the store and the order's status. Tapping the status opens the
 * order's detail with its products, amounts and delivery address.
 */
package com.calnolix.calnolix.shop

import backend.BackendServer
import com.calnolix.calnolix.R
import com.calnolix.calnolix.StartChain
import com.calnolix.calnolix.modules.orderDetail.OrderDetailFragment
import com.calnolix.calnolix.modules.profile.ProfileFragment
import com.calnolix.calnolix.modules.store.StoreFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 6: an order the server recorded is listed under Profile's orders and opens in its detail. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [SpringfieldGeocoder::class], qualifiers = "w400dp-h2000dp")
class PastOrdersTest {
    private val server = BackendServer(0).start().configureApp()
    @After fun stop() { StartChain.close(); server.stop() }

    @Test fun placedOrderIsListedInProfileAndOpensItsDetail() {
        val activity = ShopFlow.start(server)
        val screen = activity.window.decorView
        ShopFlow.placeOrder(activity)
        // Back from the confirmation leaves the paid order's checkout behind.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(ShopFlow.waitFor { ShopFlow.current(activity) is StoreFragment })

        // The Profile tab is clicked through its view id in the activity.
        ShopFlow.click(activity.findViewById(R.id.profile_nav_graph))
        assertTrue(ShopFlow.texts(screen).toString(), ShopFlow.waitFor {
            ShopFlow.current(activity) is ProfileFragment && ShopFlow.texts(screen).containsAll(listOf("Orders", "Green Fork Kitchen", "paid"))
        })
        // tap() climbs from the "paid" text to the nearest view with a click listener, which opens
        // the order.
        ShopFlow.tap(screen, "paid")
        assertTrue(ShopFlow.texts(screen).toString(), ShopFlow.waitFor {
            // The delivery address is the one SpringfieldGeocoder returns for every position, and
            // $26.19 is the total shown over the $20.00 subtotal.
            ShopFlow.current(activity) is OrderDetailFragment &&
                ShopFlow.texts(screen).containsAll(listOf("Oat Power Bowl", "Grilled Chicken Rice Plate", "Subtotal", "\$20.00", "Total", "\$26.19", "100 Market St, Springfield, PA 19064"))
        })
    }
}
