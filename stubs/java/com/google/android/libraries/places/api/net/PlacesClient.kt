// Stands in for the Places SDK's client and requests (not served): autocomplete and place details answered from
// the stand-in's small address list (stubs/resources/places/addresses.json) instead of Google's servers.
package com.google.android.libraries.places.api.net

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.Task
import com.google.android.libraries.places.api.model.AddressComponent
import com.google.android.libraries.places.api.model.AddressComponents
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.RectangularBounds
import com.google.android.libraries.places.api.model.TypeFilter
import com.google.gson.JsonParser

class FindAutocompletePredictionsRequest private constructor(val query: String?, val countryCode: String?) {
    class Builder {
        private var query: String? = null
        private var country: String? = null
        fun setQuery(query: String?) = apply { this.query = query }
        fun setCountry(country: String?) = apply { this.country = country }
        fun setTypeFilter(filter: TypeFilter?) = this
        fun setSessionToken(token: AutocompleteSessionToken?) = this
        fun setLocationBias(bounds: RectangularBounds?) = this
        fun build() = FindAutocompletePredictionsRequest(query, country)
    }

    companion object {
        @JvmStatic fun builder() = Builder()
    }
}

class FindAutocompletePredictionsResponse(val autocompletePredictions: List<AutocompletePrediction>)

class FetchPlaceRequest private constructor(val placeId: String, val placeFields: List<Place.Field>) {
    class Builder(private val placeId: String, private val fields: List<Place.Field>) {
        fun build() = FetchPlaceRequest(placeId, fields)
    }

    companion object {
        @JvmStatic fun builder(placeId: String, fields: List<Place.Field>) = Builder(placeId, fields)
        @JvmStatic fun newInstance(placeId: String, fields: List<Place.Field>) = FetchPlaceRequest(placeId, fields)
    }
}

class FetchPlaceResponse(val place: Place)

class PlacesClient internal constructor() {
    fun findAutocompletePredictions(request: FindAutocompletePredictionsRequest): Task<FindAutocompletePredictionsResponse> {
        val words = request.query.orEmpty().lowercase().split(' ', ',').filter { it.isNotBlank() }
        val matches = places.filter { p -> words.isNotEmpty() && words.all { p.address.orEmpty().lowercase().contains(it) } }
        return Task.forResult(FindAutocompletePredictionsResponse(matches.map {
            AutocompletePrediction(it.id!!, it.name.orEmpty(), it.address.orEmpty().substringAfter(", "))
        }))
    }

    fun fetchPlace(request: FetchPlaceRequest): Task<FetchPlaceResponse> =
        places.firstOrNull { it.id == request.placeId }?.let { Task.forResult(FetchPlaceResponse(it)) }
            ?: Task.forException(IllegalArgumentException("No place ${request.placeId}"))

    private companion object {
        val places: List<Place> by lazy {
            val text = PlacesClient::class.java.getResourceAsStream("/places/addresses.json")!!.reader().readText()
            JsonParser.parseString(text).asJsonArray.map { e ->
                val o = e.asJsonObject
                fun s(k: String) = o.get(k)?.asString
                val parts = listOf("street_number", "route", "locality", "administrative_area_level_1", "postal_code", "country")
                Place(
                    s("id"), "${s("street_number")} ${s("route")}",
                    "${s("street_number")} ${s("route")}, ${s("locality")}, ${s("administrative_area_level_1")} ${s("postal_code")}",
                    LatLng(o.get("lat").asDouble, o.get("lng").asDouble),
                    AddressComponents(parts.map { AddressComponent(s(it)!!, if (it == "country") s("country_code") else s(it), listOf(it)) })
                )
            }
        }
    }
}
