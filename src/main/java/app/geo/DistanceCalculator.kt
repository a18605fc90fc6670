/*
 * Computes the great-circle distance between two locations with the haversine formula, then scales
 * the meters by a factor chosen from the unit.
 */
package app.geo

import com.calnolix.calnolix.models.location.LocationModel
import com.google.android.gms.maps.model.LatLng
import units.DistanceUnit

object DistanceCalculator {

    @JvmStatic
    fun distanceBetween(startLocation: LocationModel, endLocation: LocationModel, unit: DistanceUnit): Double {
        // A missing latitude or longitude is read as 0.0.
        val startLatLng = LatLng(startLocation.latitude ?: 0.0, startLocation.longitude ?: 0.0)
        val endLatLng = LatLng(endLocation.latitude ?: 0.0, endLocation.longitude ?: 0.0)

        val earthRadius = 6_371_009.0

        val dLat = Math.toRadians(startLatLng.latitude - endLatLng.latitude)
        val dLng = Math.toRadians(startLatLng.longitude - endLatLng.longitude)
        val h1 = Math.sin(dLat * 0.5)
        val h2 = Math.sin(dLng * 0.5)
        val h3 = Math.cos(Math.toRadians(startLatLng.latitude))
        val h4 = Math.cos(Math.toRadians(endLatLng.latitude))
        val hav = h1 * h1 + h2 * h2 * h3 * h4
        // Example: two points one degree of latitude apart on one meridian give hav of about
        // 7.615e-5, about 111,195 meters, or about 69.09 for Miles.
        val meters = 2.0 * earthRadius * Math.asin(Math.sqrt(hav))

        val conversion = when (unit) {
            DistanceUnit.Miles -> 0.000621371192
            DistanceUnit.Meters -> 1.0 / 1_000
        }

        return meters * conversion
    }
}
