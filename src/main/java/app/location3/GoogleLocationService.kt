package app.location3

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import app.api.ValueHolder
import app.injection.ApiInjectable
import app.location.LocationError
import com.calnolix.calnolix.models.location.LocationMapper
import com.calnolix.calnolix.models.location.LocationModel
import com.calnolix.codegen.apis.LocationApi
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient
import io.reactivex.rxjava3.core.Single
import qt.y_2

/** Device location through Android's LocationManager, address search through Places. */
class GoogleLocationService : ApiInjectable(), LocationDataSource {

    lateinit var context: Context
    lateinit var locationApi: LocationApi

    val placesClient: PlacesClient by lazy { Places.createClient(context) }

    private fun granted() = listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        .any { context.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED }

    @SuppressLint("MissingPermission")
    private fun lastKnown(providers: List<String>): Location? {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return providers.mapNotNull { runCatching { manager.getLastKnownLocation(it) }.getOrNull() }.maxByOrNull { it.time }
    }

    private fun toModel(fix: Location): LocationModel {
        @Suppress("DEPRECATION")
        val address = runCatching { Geocoder(context).getFromLocation(fix.latitude, fix.longitude, 1)?.firstOrNull() }.getOrNull()
        return (LocationMapper.mapFromAddressToModel(address) ?: LocationModel()).apply {
            latitude = fix.latitude
            longitude = fix.longitude
        }
    }

    override fun getCurrentLocation(): y_2<LocationModel> = y_2.wrap(Single.fromCallable {
        if (!granted()) throw LocationError.PermissionRequired
        toModel(lastKnown(listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER))
            ?: throw LocationError.Unavailable)
    })

    override fun fetchCurrentLocation(): y_2<ValueHolder<LocationModel>> =
        y_2.wrap(getCurrentLocation().map { ValueHolder(it) }.onErrorReturn { ValueHolder.empty() })

    override fun getLocationFromIp(): y_2<ValueHolder<LocationModel>> = y_2.wrap(Single.fromCallable {
        ValueHolder(if (granted()) lastKnown(listOf(LocationManager.NETWORK_PROVIDER))?.let(::toModel) else null)
    })

    override fun autocompletePlaces(query: String): y_2<List<AutocompletePrediction>> = y_2.wrap(Single.create { emitter ->
        placesClient.findAutocompletePredictions(FindAutocompletePredictionsRequest.builder().setQuery(query).build())
            .addOnSuccessListener { emitter.onSuccess(it.autocompletePredictions) }
            .addOnFailureListener { emitter.tryOnError(it) }
    })

    override fun getAutocompleteResults(query: String) = autocompletePlaces(query)

    override fun fetchPlaceDetails(placeId: String): y_2<LocationModel> = y_2.wrap(Single.create { emitter ->
        val fields = listOf(Place.Field.ID, Place.Field.NAME, Place.Field.ADDRESS, Place.Field.LAT_LNG, Place.Field.ADDRESS_COMPONENTS)
        placesClient.fetchPlace(FetchPlaceRequest.builder(placeId, fields).build())
            .addOnSuccessListener { emitter.onSuccess(LocationMapper.mapFromPlaceToModel(it.place)) }
            .addOnFailureListener { emitter.tryOnError(it) }
    })
}
