/*
 * Orders locations by address locality in ascending order; a missing address or locality sorts
 * before any present one.
 */
package app.sorting

import com.calnolix.calnolix.models.location.LocationModel

import java.util.Comparator

internal class LocalitySortComparator<T> : Comparator<LocationModel> {
    override fun compare(p0: LocationModel, p1: LocationModel): Int{
        return compareValues(p0.address?.locality, p1.address?.locality)
    }
}
