/*
 * Covers the delivery location selector in two ways. One test works through the screens, where an
 * address found by the places search is saved and becomes the Store home's location. The other
 * passes a location result through ResultMapper.LOCATION_PAIR and the selector interactor directly
 * to a listener. That second test checks only what reaches showLocations.
 */
package com.calnolix.calnolix.shop

import app.location2.LocationResultListener
import app.location2.LocationSelectorInteractorConsumer
import app.location2.ResultMapper
import backend.BackendServer
import com.calnolix.calnolix.models.location.LocationModel
import com.calnolix.calnolix.modules.locationSelector.LocationSelectorInteractor
import com.calnolix.calnolix.StartChain
import com.calnolix.calnolix.modules.locationDetail.LocationDetailFragment
import com.calnolix.calnolix.modules.locationSelector.LocationSelectorFragment
import com.calnolix.calnolix.modules.store.StoreFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 7: a delivery address is added through the places search, saved, and becomes the Store home's location. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [SpringfieldGeocoder::class], qualifiers = "w400dp-h2000dp")
class DeliveryLocationTest {
    private val server = BackendServer(0).start().configureApp()
    @After fun stop() { StartChain.close(); server.stop() }

    @Test fun addedAddressBecomesTheStoresLocation() {
        val activity = ShopFlow.start(server)
        val screen = activity.window.decorView
        assertTrue(ShopFlow.waitFor { "Oat Power Bowl" in ShopFlow.texts(screen) })

        // The location text on the Store home opens the location selector.
        ShopFlow.tap(screen, "Springfield, PA")
        assertTrue(ShopFlow.waitFor { ShopFlow.current(activity) is LocationSelectorFragment && "Add address" in ShopFlow.texts(screen) })
        ShopFlow.tap(screen, "Add address")
        assertTrue(ShopFlow.waitFor { ShopFlow.current(activity) is LocationDetailFragment })

        // Typing into the first field of the detail screen starts the places search, and the
        // matching suggestion appears as a full address.
        ShopFlow.type(activity, "Orchard Lane")
        assertTrue(ShopFlow.waitFor { "12 Orchard Lane, Millbrook, PA 19001, United States" in ShopFlow.texts(screen) })
        ShopFlow.tap(screen, "12 Orchard Lane, Millbrook, PA 19001, United States")
        // Choosing the suggestion fills separate street, city, state and zip fields.
        assertTrue(ShopFlow.waitFor { ShopFlow.texts(screen).containsAll(listOf("12 Orchard Lane", "Millbrook", "PA", "19001")) })
        // This SAVE stores the address and returns to the selector, which then lists it.
        ShopFlow.tap(screen, "SAVE")

        assertTrue(ShopFlow.waitFor { ShopFlow.current(activity) is LocationSelectorFragment && "12 Orchard Lane" in ShopFlow.texts(screen) })
        // The second SAVE, on the selector, makes the listed address the current one and returns
        // to the Store home.
        ShopFlow.tap(screen, "SAVE")
        assertTrue(ShopFlow.texts(screen).toString(), ShopFlow.waitFor {
            ShopFlow.current(activity) is StoreFragment && ShopFlow.texts(screen).containsAll(listOf("12 Orchard Lane", "Oat Power Bowl"))
        })
    }

    @Test fun locationPairIsShownAsTheSelectorsList() {
        // The app is started and signed in, though its activity is not used in this test.
        ShopFlow.start(server)
        val shown = mutableListOf<LocationModel>()
        // Only showLocations records anything; the other callbacks are left empty, so the test
        // sees nothing but the list that is shown.
        val listener = object : LocationResultListener {
            override fun onLoadingFinished() {}
            override fun onLocationAdded(location: LocationModel) {}
            override fun showError(error: Throwable) {}
            override fun showFetchError(error: Throwable) {}
            override fun showSaveError(error: Throwable) {}
            override fun showLocations(locations: List<LocationModel>) { shown += locations }
        }
        val place = LocationModel(formattedAddress = "12 Orchard Lane")
        LocationSelectorInteractorConsumer(LocationSelectorInteractor(listener), 0).accept(ResultMapper.LOCATION_PAIR.apply(place))
        // List equality requires exactly one entry, the same place, shown once.
        assertEquals(listOf(place), shown)
    }
}
