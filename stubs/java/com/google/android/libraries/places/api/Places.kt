// Stands in for the Google Places SDK's entry point (Places is not served): clients answer from the places a run
// registers with Places.register, matched by name and address.
package com.google.android.libraries.places.api

import android.content.Context
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.PlacesClient

object Places {
    private val known = mutableListOf<Place>()
    private var apiKey: String? = null

    @JvmStatic
    fun initialize(context: Context, key: String) {
        apiKey = key
    }

    @JvmStatic
    fun isInitialized(): Boolean = apiKey != null

    @JvmStatic
    fun createClient(context: Context): PlacesClient = PlacesClient { synchronized(known) { known.toList() } }

    /** Adds a place that clients can find. */
    @JvmStatic
    fun register(place: Place) = synchronized(known) { known.add(place) }
}
