package app.location3

import app.api.ValueHolder
import app.functions.DispatchFunction
import app.injection.RealmInjectable
import app.search.mapToOptionalSingle
import com.calnolix.calnolix.models.location.LocationEntity
import com.calnolix.calnolix.models.location.LocationMapper
import com.calnolix.calnolix.models.location.LocationModel
import com.calnolix.calnolix.models.pickupLocation.PickupLocationEntity
import com.calnolix.calnolix.models.pickupLocation.PickupLocationMapper
import com.calnolix.calnolix.models.pickupLocation.PickupLocationModel
import qt.b_2
import qt.p_2
import qt.y_2

/**
 * Keeps the user's locations in the user's realm; at most one location is primary.
 */
class RealmLocationRepository : RealmInjectable(), LocationRepository {

    override fun fetchPrimaryLocation(): y_2<ValueHolder<LocationModel>> =
        realmStore.QueryBuilder(false, LocationEntity::class.java)
            .addQuery { equalTo("isPrimary", true) }
            .findFirst()
            .mapToOptionalSingle { LocationMapper.mapFromEntityToModel(it.value) }

    /** Every saved location, the primary one first. */
    override fun fetchLocations(): y_2<List<LocationModel>> =
        realmStore.QueryBuilder(false, LocationEntity::class.java)
            .findAll()
            .k<List<LocationModel>> { entities -> entities.mapNotNull { LocationMapper.mapFromEntityToModel(it) }.sortedByDescending { it.isPrimary == true } }

    override fun deleteLocation(location: LocationModel): b_2 =
        realmStore.QueryBuilder(false, LocationEntity::class.java)
            .addQuery { equalTo("locationId", location.locationId) }
            .toCompletable()

    override fun saveLocation(location: LocationModel): y_2<LocationModel> =
        realmStore.saveModel(location).e(y_2.j(location))

    /** Clears the primary mark of every saved location, then saves this one as primary. */
    override fun setPrimaryDeliveryLocation(location: LocationModel): y_2<LocationModel> =
        realmStore.QueryBuilder(false, LocationEntity::class.java)
            .findAll()
            .k<List<LocationModel>> { entities -> entities.mapNotNull { LocationMapper.mapFromEntityToModel(it) } }
            .i(DispatchFunction<List<LocationModel>, Any>(this))
            .c(realmStore.saveModel(location.copy(isPrimary = true)))
            .e(y_2.j(location.copy(isPrimary = true)))

    override fun observePrimaryPickupLocation(): p_2<ValueHolder<LocationModel>> =
        realmStore.QueryBuilder(true, LocationEntity::class.java)
            .addQuery { equalTo("isPrimary", true) }
            .asFlowableObject()
            .map { ValueHolder(LocationMapper.mapFromEntityToModel(it.value)) }
}
