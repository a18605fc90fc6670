/*
 * Converts pickup locations between three forms: the PickupLocationModel used in app code, the
 * PickupLocationEntity stored through Realm, and the PickupLocation type from the codegen package,
 * which the comments call JSON data. Each method returns null for null input and otherwise copies
 * fields one to one. The nested location goes to LocationMapper, and each opening time period goes
 * to OpeningTimePeriodMapper. Dates are converted with toZonedDateTime and toDate2 only on the
 * JSON side, while the entity and model share Date values directly. An opening period that a
 * nested mapper turns into null is dropped from the list.
 */
package com.calnolix.calnolix.models.pickupLocation

import com.calnolix.codegen.models.PickupLocation
import com.calnolix.calnolix.models.location.LocationMapper
import com.calnolix.calnolix.models.openingTimePeriod.OpeningTimePeriodMapper
import app.util.toDate2
import app.util.toZonedDateTime
import io.realm.RealmList
import java.util.UUID

object PickupLocationMapper {
    /**
     * @param location: @Nullable
     * This method takes location model and maps to Pickup Location Entity
     * else returns null
     */
    fun mapFromModelToEntity(location: PickupLocationModel?): PickupLocationEntity? {
        // The entity fills gaps the model allows. A missing pickupLocationId gets a new random
        // UUID string, so two calls on the same model without an id give entities with different
        // ids. An isPrimary that is null or false becomes false.
        return location?.let { model ->
            PickupLocationEntity(
                    createdAt = model.createdAt,
                    locationDescription = model.description,
                    openingHours = RealmList(
                            *(model.openingHours?.mapNotNull {
                                OpeningTimePeriodMapper.mapFromModelToEntity(it)
                            } ?: emptyList()).toTypedArray()),
                    pickupLocationId = model.pickupLocationId ?: UUID.randomUUID().toString(),
                    isPrimary = model.isPrimary == true,
                    storeId = model.storeId,
                    updatedAt = model.updatedAt,
                    location = LocationMapper.mapFromModelToEntity(model.location),
                    vendorId = model.vendorId,
                    name = model.name,
                    phoneNumber = model.phoneNumber)
        }
    }


    /**
     * @param location : @Nullable
     * This method maps pickup location to Json data and if location is null it returns null
     *
     */
    fun mapFromModelToJson(location: PickupLocationModel?): PickupLocation? {
        // No id is generated here, and isPrimary stays nullable, so a null id or flag reaches the
        // JSON object as null.
        return location?.let { model ->
            PickupLocation(
                    createdAt = model.createdAt?.toZonedDateTime(),
                    id = model.pickupLocationId,
                    location = LocationMapper.mapFromModelToJson(model.location),
                    description = model.description,
                    isPrimary = model.isPrimary,
                    name = model.name,
                    openingHours = model.openingHours?.mapNotNull {
                        OpeningTimePeriodMapper.mapFromModelToJson(it)
                    },
                    phoneNumber = model.phoneNumber,
                    storeId = model.storeId,
                    updatedAt = model.updatedAt?.toZonedDateTime(),
                    vendorId = model.vendorId
            )
        }
    }


    /**
     * @param location: @Nullable
     * Method to map JSON data to Model
     * Nullable safe
     */
    fun mapFromJsonToModel(location: PickupLocation?): PickupLocationModel? {
        // This reverses mapFromModelToJson. createdAt and updatedAt are turned back into Date with
        // toDate2 only when present.
        return location?.let {
            PickupLocationModel(
                    createdAt = it.createdAt?.toDate2(),
                    description = it.description,
                    pickupLocationId = it.id,
                    isPrimary = it.isPrimary,
                    location = LocationMapper.mapFromJsonToModel(it.location),
                    name = it.name,
                    openingHours = it.openingHours?.mapNotNull { timePeriod ->
                        OpeningTimePeriodMapper.mapFromJsonToModel(timePeriod)
                    },
                    phoneNumber = it.phoneNumber,
                    storeId = it.storeId,
                    updatedAt = it.updatedAt?.toDate2(),
                    vendorId = it.vendorId)
        }
    }

    /**
     * The entity's openingHours is read without a null check. The resulting model therefore always
     * gets a list, possibly empty, never null.
     */
    fun mapFromEntityToModel(entity: PickupLocationEntity?): PickupLocationModel? {
        return entity?.let {
            PickupLocationModel(
                    createdAt = it.createdAt,
                    description = it.locationDescription,
                    pickupLocationId = it.pickupLocationId,
                    isPrimary = it.isPrimary,
                    location = LocationMapper.mapFromEntityToModel(it.location),
                    name = it.name,
                    openingHours = it.openingHours.toList().mapNotNull { timePeriod ->
                        OpeningTimePeriodMapper.mapFromEntityToModel(timePeriod)
                    },
                    phoneNumber = it.phoneNumber,
                    storeId = it.storeId,
                    updatedAt = it.updatedAt,
                    vendorId = it.vendorId
            )
        }
    }

}
