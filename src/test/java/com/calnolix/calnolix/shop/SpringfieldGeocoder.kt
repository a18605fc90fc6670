/*
 * Replaces Geocoder in the shop tests with a fixed answer: isPresent reports that a geocoder
 * exists, and any coordinates reverse-geocode to one Springfield address.
 */
package com.calnolix.calnolix.shop

import android.location.Address
import android.location.Geocoder
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.util.Locale

/** The device's geocoder in the shop tests: every position lies on Market St, Springfield. */
@Implements(Geocoder::class)
class SpringfieldGeocoder {
    companion object {
        @JvmStatic @Implementation fun isPresent() = true
    }

    /**
     * maxResults is ignored, and the list always holds exactly one Address.
     */
    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
        listOf(Address(Locale.US).apply {
            // The given coordinates are echoed back; only the street details are fixed.
            this.latitude = latitude; this.longitude = longitude
            subThoroughfare = "100"; thoroughfare = "Market St"; locality = "Springfield"
            adminArea = "PA"; postalCode = "19064"; countryCode = "US"; countryName = "United States"
            setAddressLine(0, "100 Market St, Springfield, PA 19064")
        })
}
