/*
 * Holds a pickup location's data in mutable nullable fields. It answers whether the location is
 * open at the current moment, based on its opening hours. It also converts itself to a Realm
 * entity for storage. That conversion first uses PickupLocationMapper, then waits for the nested
 * location's own conversion, and finally looks up a stored entity with the same pickupLocationId.
 */
package com.calnolix.calnolix.models.pickupLocation

import com.calnolix.calnolix.models.EntityModel
import com.calnolix.calnolix.models.location.LocationEntity
import com.calnolix.calnolix.models.location.LocationModel
import com.calnolix.calnolix.models.openingTimePeriod.OpeningTimePeriodModel
import com.calnolix.calnolix.realm.RealmStore
import app.util.getWeekDay
import app.util.toCalendar
import app.util.truncateTime
import io.reactivex.rxjava3.core.Single
import app.api.ValueHolder
import app.search.mapToOptionalSingle
import java.io.Serializable
import java.util.Calendar
import java.util.Date

/**
 * This data class holds all the data necessary for pickup location
 */
data class PickupLocationModel(
        var createdAt: Date? = null,
        var description: String? = null,
        var pickupLocationId: String? = null,
        var isPrimary: Boolean? = null,
        var location: LocationModel? = null,
        var name: String? = null,
        var openingHours: List<OpeningTimePeriodModel>? = null,
        var phoneNumber: String? = null,
        var storeId: String? = null,
        var updatedAt: Date? = null,
        var vendorId: String? = null
) : Serializable, EntityModel<PickupLocationEntity> {

    /**
     * Uses the first opening period whose weekday equals today's dayIndex and compares time of day
     * only. The current moment is moved onto openTime's calendar date while its clock time is
     * kept, so closeTime must carry that same date. With a period from 09:00 to 17:00, a call at
     * 12:30 gives true and one at 18:00 gives false. If there is no matching period, a missing
     * time, or a close before the open, the result is false.
     */
    val isOpenNow: Boolean
        get() {
            val today = Date()
            val weekDay = today.getWeekDay()
            val openingTimePeriod = openingHours?.firstOrNull { it.weekday == weekDay.dayIndex }
            return openingTimePeriod?.let {
                val openTime = openingTimePeriod.openTime
                val closeTime = openingTimePeriod.closeTime
                if (openTime != null && closeTime != null && closeTime >= openTime) {
                    val calendar = today.toCalendar()
                    calendar.set(Calendar.YEAR, openTime.toCalendar().get(Calendar.YEAR))
                    calendar.set(Calendar.MONTH, openTime.toCalendar().get(Calendar.MONTH))
                    calendar.set(Calendar.DAY_OF_MONTH, openTime.toCalendar().get(Calendar.DAY_OF_MONTH))
                    val now = calendar.time
                    now >= openTime && now <= closeTime
                } else {
                    false
                }
            } ?: false
        }

    override fun toEntitySingle(realmStore: RealmStore): Single<PickupLocationEntity> {
        // The mapper returns null only for null input, so !! holds for this.
        val entity = PickupLocationMapper.mapFromModelToEntity(this)!!
        // Without a location, a Single holding an empty ValueHolder stands in, so flatMap still
        // runs and entity.location becomes null.
        val locationSingle = this.location?.toEntitySingle(realmStore)?.mapToOptionalSingle { it }
                ?: Single.just(ValueHolder<LocationEntity>(null))
        return locationSingle.flatMap {
            entity.location = it.value
            // Reuse the id of an already stored entity with the same pickupLocationId
            com.calnolix.calnolix.realm.QueryBuilder(false, PickupLocationEntity::class.java)
                    .apply { addQuery { equalTo(::pickupLocationId.name, pickupLocationId) } }.findFirst()
                    .map {
                        // If no stored entity matches, or its _id is null, the entity keeps the
                        // _id it already had.
                        it.value?._id?.let { existingId ->
                            entity._id = existingId
                        }
                        // Emits the same entity instance that was changed above, now with its
                        // location and possibly a reused _id.
                        entity
                    }
        }
    }
}
