// Stands in for the Google Places SDK's entry point (Places is not served): clients answer from the address list
// places/addresses.json on the class path, matched by name and address.
package com.google.android.libraries.places.api

import android.content.Context
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.AddressComponent
import com.google.android.libraries.places.api.model.AddressComponents
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.PlacesClient
import org.json.JSONArray

object Places {
    private const val ADDRESSES = "places/addresses.json"
    private var apiKey: String? = null

    /** The list's addresses as places: named by street, with the full address, position and components. */
    private val known: List<Place> by lazy {
        val raw = Places::class.java.classLoader?.getResourceAsStream(ADDRESSES)?.use { String(it.readBytes(), Charsets.UTF_8) }
            ?: error("missing class path resource $ADDRESSES")
        val list = JSONArray(raw)
        (0 until list.length()).map { i ->
            val a = list.getJSONObject(i)
            val street = a.getString("street_number") + " " + a.getString("route")
            val components = listOf("street_number", "route", "locality", "administrative_area_level_1", "postal_code")
                .map { AddressComponent(a.getString(it), a.getString(it), listOf(it)) } +
                AddressComponent(a.getString("country"), a.getString("country_code"), listOf("country"))
            val address = "$street, ${a.getString("locality")}, ${a.getString("administrative_area_level_1")} " +
                "${a.getString("postal_code")}, ${a.getString("country")}"
            Place(a.getString("id"), street, address, LatLng(a.getDouble("lat"), a.getDouble("lng")), AddressComponents(components))
        }
    }

    @JvmStatic
    fun initialize(context: Context, key: String) {
        apiKey = key
    }

    @JvmStatic
    fun isInitialized(): Boolean = apiKey != null

    @JvmStatic
    fun createClient(context: Context): PlacesClient = PlacesClient { known }
}
