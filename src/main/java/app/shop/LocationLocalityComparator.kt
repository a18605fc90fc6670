/*
 * Orders locations by address locality. Under compareValues, a null locality or a missing address
 * sorts first.
 */
package app.shop

import com.calnolix.calnolix.models.location.LocationModel
import java.util.Comparator

class LocationLocalityComparator : Comparator<LocationModel> {
    override fun compare(a: LocationModel, b: LocationModel): Int = compareValues(a.address?.locality, b.address?.locality)
}
