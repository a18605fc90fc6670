/*
 * Implements LocationDataSource with the system location providers, two HTTP lookups through
 * locationApi, and the Places SDK. getCurrentLocation is the base step: fetchCurrentLocation turns
 * its failures into an empty holder, and address search uses that holder to centre a box before it
 * hands the work to DispatchTask. Place details go through MultiTask with a fixed list of fields.
 * context and locationApi must be set before any call, and placesClient is built from context on
 * first use.
 */
package app.location3

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.LocationManager
import app.actions.DispatchTask
import app.api.ValueHolder
import app.config.BaseConfig
import app.injection.ApiInjectable
import app.place.PlaceKind
import com.calnolix.calnolix.RootApp
import com.calnolix.calnolix.models.location.LocationMapper
import com.calnolix.calnolix.models.location.LocationModel
import com.calnolix.codegen.apis.LocationApi
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.RectangularBounds
import com.google.android.libraries.places.api.net.PlacesClient
import media.upload.MultiTask
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleOnSubscribe
import io.reactivex.rxjava3.internal.operators.single.SingleCreate

/**
 * The device's position comes from the system's location providers once location is allowed, and
 * its address from the geocoder; the network address's position from the IP services; address
 * search from Places.
 */
class GoogleLocationService : ApiInjectable(), LocationDataSource {
    /**
     * Reading this before it is set throws UninitializedPropertyAccessException, and that also
     * holds for the lazy placesClient.
     */
    lateinit var context: RootApp
    lateinit var locationApi: LocationApi

    /**
     * The client is created on the first access and then reused.
     */
    val placesClient: PlacesClient by lazy { Places.createClient(context) }

    /**
     * The lint check is suppressed because the permission is checked inside the callable, before
     * any location call.
     */
    @SuppressLint("MissingPermission")
    override fun getCurrentLocation(): Single<LocationModel> = Single.fromCallable {
        // With neither fine nor coarse permission granted, the Single fails with
        // BaseConfig.TrialConfig.
        if (listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .none { context.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED }) throw BaseConfig.TrialConfig
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Every enabled provider is asked for its last fix, and the newest by time wins. A
        // provider that throws SecurityException is skipped. With no fix at all, the Single fails
        // with BaseConfig.DefaultConfig.
        val position = manager.getProviders(true).mapNotNull { provider ->
            try { manager.getLastKnownLocation(provider) } catch (e: SecurityException) { null }
        }.maxByOrNull { it.time } ?: throw BaseConfig.DefaultConfig
        // The address lookup is best effort. With no geocoder, no result or any exception, the
        // address is null and an empty LocationModel is used. The coordinates and type are set
        // either way.
        val address = if (Geocoder.isPresent()) try {
            @Suppress("DEPRECATION")
            Geocoder(context).getFromLocation(position.latitude, position.longitude, 1)?.firstOrNull()
        } catch (e: Exception) { null } else null
        (LocationMapper.mapFromAddressToModel(address) ?: LocationModel())
            .apply { latitude = position.latitude; longitude = position.longitude; type = PlaceKind.ApproxLocation }
    }

    /**
     * Any error, including a missing permission, becomes an empty holder, so callers never get a
     * failure from this.
     */
    override fun fetchCurrentLocation(): Single<ValueHolder<LocationModel>> =
        getCurrentLocation().map { ValueHolder(it) }.onErrorReturn { ValueHolder.empty<LocationModel>() }

    /**
     * There are two chained calls: first the public IP, then its location. A null IP adds an empty
     * string to the lookup path.
     */
    override fun getLocationFromIp(): Single<ValueHolder<LocationModel>> =
        locationApi.getIpAddress(IP_ADDRESS_URL)
            .flatMap { ip -> locationApi.getApproxLocation(IP_LOCATION_URL + (ip.ipAddress ?: "")) }
            .map { response ->
                val latitude = response.latitude
                val longitude = response.longitude
                // A response without both coordinates gives an empty holder instead of a failure.
                if (latitude == null || longitude == null) ValueHolder.empty()
                else ValueHolder(LocationModel(latitude = latitude, longitude = longitude, type = PlaceKind.ApproxLocation))
            }

    /** Searches around the device's position when there is one. */
    override fun getAutocompleteResults(query: String): Single<List<AutocompletePrediction>> =
        fetchCurrentLocation().flatMap { location ->
            val center = LatLng(location.value?.latitude ?: 0.0, location.value?.longitude ?: 0.0)
            // The box spans SEARCH_RADIUS on each side of the centre. For example, a centre of
            // (10.0, 20.0) gives (9.55, 19.55) to (10.45, 20.45). With no device position the
            // centre is (0.0, 0.0).
            val bounds = RectangularBounds.newInstance(
                LatLng(center.latitude - SEARCH_RADIUS, center.longitude - SEARCH_RADIUS),
                LatLng(center.latitude + SEARCH_RADIUS, center.longitude + SEARCH_RADIUS)
            )
            // The cast is unchecked, so the element type is not verified here.
            @Suppress("UNCHECKED_CAST")
            SingleCreate(DispatchTask(location, bounds, query, this) as SingleOnSubscribe<List<AutocompletePrediction>>)
        }

    /**
     * This is the same as getAutocompleteResults, so it also waits for the device position first.
     */
    override fun autocompletePlaces(query: String): Single<List<AutocompletePrediction>> = getAutocompleteResults(query)

    /**
     * Fetches the place with the fields in PLACE_FIELDS only.
     */
    @Suppress("UNCHECKED_CAST")
    override fun fetchPlaceDetails(placeId: String): Single<LocationModel> =
        SingleCreate(MultiTask(placeId, PLACE_FIELDS, this) as SingleOnSubscribe<LocationModel>)

    companion object {
        // These are the endpoints used, in order, by getLocationFromIp.
        const val IP_ADDRESS_URL = "https://api.ipify.org?format=json"
        const val IP_LOCATION_URL = "http://ip-api.com/json/"
        /** Half the side of the search area, in degrees (about 50 km). */
        const val SEARCH_RADIUS = 0.45
        // Only these fields are requested for place details, so other Place fields come back
        // unset.
        val PLACE_FIELDS = listOf(Place.Field.ID, Place.Field.NAME, Place.Field.ADDRESS, Place.Field.LAT_LNG, Place.Field.ADDRESS_COMPONENTS)
    }
}
