/*
 * Drives one shopper through a category and a product's detail against a local backend, reading
 * the screen only through ShopFlow's text walk. Each step taps a visible text, then polls until
 * the expected fragment and texts appear, so the taps follow the screens in the order they open.
 * The prices chain together: a size and a quantity change the detail's price, and the final cart
 * count and total sum both products added.
 */
package com.calnolix.calnolix.shop

import backend.BackendServer
import com.calnolix.calnolix.R
import com.calnolix.calnolix.StartChain
import com.calnolix.calnolix.modules.menuItemDetail.MenuItemDetailFragment
import com.calnolix.calnolix.modules.storeDetail.StoreDetailFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 2: a category lists its products; a product's detail takes a size and a quantity into the cart. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [SpringfieldGeocoder::class], qualifiers = "w400dp-h2000dp")
class CategoryProductTest {
    /**
     * JUnit builds a new instance for each test, so every test gets its own started server, which
     * stop() shuts down afterwards.
     */
    private val server = BackendServer(0).start().configureApp()
    @After fun stop() { StartChain.close(); server.stop() }

    @Test fun categoryThenProductDetailPutsTwoProductsInTheCart() {
        val activity = ShopFlow.start(server)
        val screen = activity.window.decorView
        assertTrue(ShopFlow.waitFor { "Lunch & Dinner" in ShopFlow.texts(screen) })

        ShopFlow.tap(screen, "Lunch & Dinner")
        assertTrue(ShopFlow.waitFor { ShopFlow.current(activity) is StoreDetailFragment && "Salmon & Greens" in ShopFlow.texts(screen) })
        // Oat Power Bowl, which the Store home shows, is absent here because the list holds only
        // this category's products.
        assertTrue("Oat Power Bowl" !in ShopFlow.texts(screen))

        ShopFlow.tap(screen, "Grilled Chicken Rice Plate")
        assertTrue(ShopFlow.waitFor { ShopFlow.current(activity) is MenuItemDetailFragment && "Select size" in ShopFlow.texts(screen) })
        ShopFlow.tap(screen, "Large +\$3.00")
        // Large adds $3.00 to the plate's base price of $11.50, giving $14.50.
        assertTrue(ShopFlow.waitFor { "\$14.50" in ShopFlow.texts(screen) })
        // tap() finds views only by their text, so the increment button is clicked by its id; a
        // quantity of 2 doubles $14.50 to $29.00.
        ShopFlow.clickId(activity, R.id.incrementButton)
        assertTrue(ShopFlow.waitFor { "\$29.00" in ShopFlow.texts(screen) })
        ShopFlow.tap(screen, "Add to cart")
        assertTrue(ShopFlow.waitFor { ShopFlow.current(activity) is StoreDetailFragment && "View cart" in ShopFlow.texts(screen) })

        ShopFlow.tap(screen, "Salmon & Greens")
        assertTrue(ShopFlow.waitFor { ShopFlow.current(activity) is MenuItemDetailFragment && "Add to cart" in ShopFlow.texts(screen) })
        ShopFlow.tap(screen, "Add to cart")
        assertTrue(ShopFlow.texts(screen).toString(), ShopFlow.waitFor {
            // The cart holds three items: two plates at $29.00 plus one Salmon & Greens at $13.50,
            // which makes $42.50.
            ShopFlow.current(activity) is StoreDetailFragment && ShopFlow.texts(screen).containsAll(listOf("3", "View cart", "\$42.50"))
        })
    }
}
