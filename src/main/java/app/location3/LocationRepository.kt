/*
 * Declares how saved locations are read, stored, deleted and marked primary. Each single read or
 * write is a Single or Completable, and the primary location can also be observed. Results that
 * may be missing come wrapped in ValueHolder.
 */
package app.location3

import app.api.ValueHolder
import com.calnolix.calnolix.models.location.LocationModel
import com.calnolix.calnolix.models.pickupLocation.PickupLocationModel
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/**
 * The user's saved places: the primary delivery location and the primary pickup location.
 */
interface LocationRepository {
    fun fetchPrimaryLocation(): Single<ValueHolder<LocationModel>>
    fun saveLocation(location: LocationModel): Single<LocationModel>
    fun fetchLocations(): Single<List<LocationModel>>
    fun deleteLocation(location: LocationModel): Completable
    fun setPrimaryDeliveryLocation(location: LocationModel): Single<LocationModel>
    fun observePrimaryPickupLocation(): Observable<ValueHolder<LocationModel>>
}
