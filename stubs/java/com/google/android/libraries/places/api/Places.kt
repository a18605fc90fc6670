// Stands in for the Places SDK's entry point (not served): hands out the stand-in client.
package com.google.android.libraries.places.api

import android.content.Context
import com.google.android.libraries.places.api.net.PlacesClient

object Places {
    private var initialized = false

    @JvmStatic fun initialize(context: Context, apiKey: String) { initialized = true }
    @JvmStatic fun isInitialized() = initialized
    @JvmStatic fun createClient(context: Context): PlacesClient = PlacesClient()
}
