// Stands in for the Google Places SDK's requests, responses and client (Places is not served).
package com.google.android.libraries.places.api.net

import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.RectangularBounds
import com.google.android.libraries.places.api.model.TypeFilter

class FindAutocompletePredictionsRequest private constructor(
    val query: String?, val country: String?, val typeFilter: TypeFilter?,
    val sessionToken: AutocompleteSessionToken?, val locationBias: RectangularBounds?
) {
    class Builder {
        private var query: String? = null
        private var country: String? = null
        private var typeFilter: TypeFilter? = null
        private var sessionToken: AutocompleteSessionToken? = null
        private var locationBias: RectangularBounds? = null

        fun setQuery(query: String?) = apply { this.query = query }
        fun setCountry(country: String?) = apply { this.country = country }
        fun setTypeFilter(filter: TypeFilter?) = apply { typeFilter = filter }
        fun setSessionToken(token: AutocompleteSessionToken?) = apply { sessionToken = token }
        fun setLocationBias(bounds: RectangularBounds?) = apply { locationBias = bounds }
        fun build() = FindAutocompletePredictionsRequest(query, country, typeFilter, sessionToken, locationBias)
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
    }
}

class FetchPlaceResponse(val place: Place)

/** Answers from the places it is given; a query matches a place whose name or address contains it (the location bias is not used). */
class PlacesClient(private val places: () -> List<Place>) {
    fun findAutocompletePredictions(request: FindAutocompletePredictionsRequest): rl.j_2<FindAutocompletePredictionsResponse> {
        val query = request.query?.trim().orEmpty()
        val matches = places().filter { place ->
            query.isNotEmpty() && listOfNotNull(place.name, place.address).any { it.contains(query, ignoreCase = true) }
        }.map { AutocompletePrediction(it.id ?: "", it.name ?: "", it.address ?: "") }
        return rl.j_2<FindAutocompletePredictionsResponse>().apply { setResult(FindAutocompletePredictionsResponse(matches)) }
    }

    fun fetchPlace(request: FetchPlaceRequest): rl.j_2<FetchPlaceResponse> = rl.j_2<FetchPlaceResponse>().apply {
        val place = places().firstOrNull { it.id == request.placeId }
        if (place != null) setResult(FetchPlaceResponse(place)) else setException(IllegalArgumentException("Unknown place " + request.placeId))
    }
}
