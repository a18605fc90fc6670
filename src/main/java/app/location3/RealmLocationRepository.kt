/*
 * Implements LocationRepository on realmStore with LocationEntity queries, and maps each entity to
 * a LocationModel through LocationMapper. Single reads and writes are Rx Singles and Completables.
 * The primary pickup location is read as a stream, so it follows later changes. Making a location
 * primary first clears every other location, which keeps the rule of one primary location.
 */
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
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import app.search.resultAs

/**
 * Keeps the user's locations in the user's realm; at most one location is primary.
 */
class RealmLocationRepository : RealmInjectable(), LocationRepository {

    /**
     * Looks up the first entity with isPrimary true. No match gives an empty optional instead of
     * an error.
     */
    override fun fetchPrimaryLocation(): Single<ValueHolder<LocationModel>> =
        realmStore.QueryBuilder(false, LocationEntity::class.java)
            .addQuery { equalTo("isPrimary", true) }
            .findFirst()
            .mapToOptionalSingle { LocationMapper.mapFromEntityToModel(it.value) }

    /** Every saved location, the primary one first. */
    override fun fetchLocations(): Single<List<LocationModel>> =
        realmStore.QueryBuilder(false, LocationEntity::class.java)
            .findAll()
            .map<List<LocationModel>> { entities -> entities.mapNotNull { LocationMapper.mapFromEntityToModel(it) }.sortedByDescending { it.isPrimary == true } }

    /**
     * The match is by locationId only, so the other fields of the given model are not used.
     */
    override fun deleteLocation(location: LocationModel): Completable =
        realmStore.QueryBuilder(false, LocationEntity::class.java)
            .addQuery { equalTo("locationId", location.locationId) }
            .toCompletable()

    /**
     * Emits the model it was given once the save completes. A failed save fails the Single, and no
     * model is emitted.
     */
    override fun saveLocation(location: LocationModel): Single<LocationModel> =
        realmStore.saveModel(location).andThen(Single.just(location))

    /** Clears the primary mark of every saved location, then saves this one as primary. */
    override fun setPrimaryDeliveryLocation(location: LocationModel): Single<LocationModel> =
        realmStore.QueryBuilder(false, LocationEntity::class.java)
            .findAll()
            .map<List<LocationModel>> { entities -> entities.mapNotNull { LocationMapper.mapFromEntityToModel(it) } }
            .flatMapCompletable(DispatchFunction<List<LocationModel>, Any>(this).resultAs())
            .andThen(realmStore.saveModel(location.copy(isPrimary = true)))
            .andThen(Single.just(location.copy(isPrimary = true)))

    /**
     * The query is the same as in fetchPrimaryLocation, but it is read as a stream. A mapper
     * result of null arrives as an empty holder.
     */
    override fun observePrimaryPickupLocation(): Observable<ValueHolder<LocationModel>> =
        realmStore.QueryBuilder(true, LocationEntity::class.java)
            .addQuery { equalTo("isPrimary", true) }
            .asFlowableObject()
            .map { ValueHolder(LocationMapper.mapFromEntityToModel(it.value)) }
}
