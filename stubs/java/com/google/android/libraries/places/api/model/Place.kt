// Stands in for the Google Places SDK's place model (Places is not served).
package com.google.android.libraries.places.api.model

import com.google.android.gms.maps.model.LatLng

class Place(
    val id: String?,
    val name: String?,
    val address: String?,
    val latLng: LatLng?,
    val addressComponents: AddressComponents?
) {
    enum class Field { ID, NAME, ADDRESS, LAT_LNG, ADDRESS_COMPONENTS }
}

class AddressComponent(val name: String, val shortName: String?, val types: List<String>)

class AddressComponents(private val components: List<AddressComponent>) {
    fun asList(): List<AddressComponent> = components
}

class AutocompletePrediction(val placeId: String, private val primary: String, private val secondary: String) {
    fun getPrimaryText(style: android.text.style.CharacterStyle?): android.text.SpannableString = android.text.SpannableString(primary)
    fun getSecondaryText(style: android.text.style.CharacterStyle?): android.text.SpannableString = android.text.SpannableString(secondary)
    fun getFullText(style: android.text.style.CharacterStyle?): android.text.SpannableString =
        android.text.SpannableString(if (secondary.isEmpty()) primary else "$primary, $secondary")
}

class AutocompleteSessionToken private constructor() {
    companion object {
        @JvmStatic fun newInstance() = AutocompleteSessionToken()
    }
}

class RectangularBounds private constructor(val southwest: LatLng, val northeast: LatLng) {
    companion object {
        @JvmStatic fun newInstance(southwest: LatLng, northeast: LatLng) = RectangularBounds(southwest, northeast)
    }
}

enum class TypeFilter { ADDRESS, CITIES, ESTABLISHMENT, GEOCODE, REGIONS }
