/*
 * Checks the Store tab's home in two starts. With location allowed, the home shows the area's
 * store, its sections and products, an Add fills the cart bar, and the store chooser lists the
 * stores serving the location and saves one. With location withheld, the home asks for a location,
 * and its selector leads to a request for coarse and fine location. Back then returns to a store
 * showing products.
 */
package com.calnolix.calnolix.shop

import android.Manifest
import backend.BackendServer
import com.calnolix.calnolix.StartChain
import com.calnolix.calnolix.modules.locationSelector.LocationSelectorFragment
import com.calnolix.calnolix.modules.store.StoreFragment
import com.calnolix.calnolix.modules.velviLio.VelviLioFragment
import store.cart.StoreCartToolbar
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Job 1: the Store tab's home shows the area's store, its sections and products; a store is picked for the area; without location allowed, it is asked for. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [SpringfieldGeocoder::class], qualifiers = "w400dp-h2000dp")
class StoreHomeTest {
    private val server = BackendServer(0).start().configureApp()
    @After fun stop() { StartChain.close(); server.stop() }

    @Test fun storeHomeAddsToCartAndPicksTheAreasStore() {
        val activity = ShopFlow.start(server)
        val screen = activity.window.decorView
        assertTrue(ShopFlow.texts(screen).toString(), ShopFlow.waitFor { "Oat Power Bowl" in ShopFlow.texts(screen) })
        val home = ShopFlow.texts(screen)
        // Each text is asserted on its own, so a failure names the missing text along with the
        // full home list.
        for (text in listOf("Green Fork Kitchen", "Springfield, PA", "This week's favourites", "Browse", "High Protein", "\$8.50"))
            assertTrue("$text in $home", text in home)
        // The View cart bar shows only with meals in the cart.
        assertFalse(ShopFlow.barShown<StoreCartToolbar>(screen))

        // The first "Add" in view order is tapped, and the cart then holds one item at $8.50.
        ShopFlow.tap(screen, "Add")
        assertTrue(ShopFlow.texts(screen).toString(), ShopFlow.waitFor { ShopFlow.texts(screen).containsAll(listOf("View cart", "\$8.50", "1")) })
        assertTrue(ShopFlow.barShown<StoreCartToolbar>(screen))

        ShopFlow.tap(screen, "Green Fork Kitchen")
        // Tapping the store name opens the store chooser for the current location.
        assertTrue(ShopFlow.waitFor { ShopFlow.current(activity) is VelviLioFragment && "Choose a store" in ShopFlow.texts(screen) })
        // One store serves the simulated location, so the count reads 1.
        assertTrue(ShopFlow.texts(screen).toString(), "1 store(s) serve this location." in ShopFlow.texts(screen))
        // Tapping the listed store selects it, and SAVE confirms the choice and returns to the
        // Store home.
        ShopFlow.tap(screen, "Green Fork Kitchen")
        ShopFlow.tap(screen, "SAVE")
        assertTrue(ShopFlow.waitFor { ShopFlow.current(activity) is StoreFragment && "Oat Power Bowl" in ShopFlow.texts(screen) })
        // Prints the final home texts to the test output.
        println(ShopFlow.texts(screen))
    }

    /** Location not yet allowed: the store asks to add one, its Add location asks for location, and once allowed Back shows the store. */
    @Test fun storeWithoutLocationAsksForIt() {
        // Unlike the other tests, this start does not grant the location permissions.
        val activity = ShopFlow.start(server, locationAllowed = false)
        val screen = activity.window.decorView
        assertTrue(ShopFlow.texts(screen).toString(), ShopFlow.waitFor { ShopFlow.texts(screen).containsAll(listOf("Where are you?", "Add location")) })
        ShopFlow.tap(screen, "Add location")
        assertTrue(ShopFlow.waitFor { ShopFlow.current(activity) is LocationSelectorFragment && "Delivery address" in ShopFlow.texts(screen) })
        // StartChain.allow runs against the activity before the check reads the last permission
        // request that the activity made.
        StartChain.allow(activity)
        // Both permissions must appear in the same request; comparing them as a set ignores their
        // order.
        assertTrue(shadowOf(activity).lastRequestedPermission.requestedPermissions.toSet()
            .containsAll(listOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)))
        activity.onBackPressedDispatcher.onBackPressed()
        // Back from the selector returns to the Store home, which now shows products.
        assertTrue(ShopFlow.texts(screen).toString(), ShopFlow.waitFor { ShopFlow.current(activity) is StoreFragment && "Oat Power Bowl" in ShopFlow.texts(screen) })
    }
}
