package app.location3

import app.api.ValueHolder
import app.injection.RealmInjectable
import com.calnolix.calnolix.models.location.LocationEntity
import com.calnolix.calnolix.models.location.LocationMapper
import com.calnolix.calnolix.models.location.LocationModel
import com.calnolix.calnolix.realm.QueryBuilder
import qt.b_2
import qt.p_2
import qt.y_2

class RealmLocationRepository : RealmInjectable(), LocationRepository {

    private fun primary(live: Boolean) =
        QueryBuilder(live, LocationEntity::class.java).addQuery { equalTo("isPrimary", true) }

    override fun fetchPrimaryLocation(): y_2<ValueHolder<LocationModel>> =
        primary(false).findFirst().k { ValueHolder(LocationMapper.mapFromEntityToModel(it.value)) }

    override fun observePrimaryPickupLocation(): p_2<ValueHolder<LocationModel>> =
        primary(true).asFlowableObject().map { ValueHolder(LocationMapper.mapFromEntityToModel(it.value)) }

    override fun fetchLocations(): y_2<List<LocationModel>> =
        QueryBuilder(false, LocationEntity::class.java).findAll().k { list -> list.mapNotNull { LocationMapper.mapFromEntityToModel(it) } }

    override fun saveLocation(location: LocationModel): b_2 = realmStore.saveModel(location)

    override fun setPrimaryDeliveryLocation(location: LocationModel): y_2<LocationModel> =
        fetchLocations().i { saved ->
            val others = saved.filter { it.locationId != location.locationId }.onEach { it.isPrimary = false }
            realmStore.saveModels(others)
        }.c(realmStore.saveModel(location.apply { isPrimary = true })).e(y_2.just(location))

    override fun deleteLocation(location: LocationModel): b_2 =
        QueryBuilder(false, LocationEntity::class.java).addQuery { equalTo("locationId", location.locationId) }.toCompletable()
}
