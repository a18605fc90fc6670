/*
 * Realm-stored record of a place, holding coordinates, an optional nested address, display fields
 * and timestamps.
 */
package com.calnolix.calnolix.models.location

import com.calnolix.calnolix.models.address.AddressEntity
import io.realm.RealmObject
import java.util.Date
import java.util.UUID
import org.bson.types.ObjectId

/**
 * All parameters have defaults, so Kotlin also generates the no-argument constructor Realm needs;
 * each new instance gets a fresh ObjectId and a random UUID string as locationId.
 */
open class LocationEntity(
    var _id: ObjectId = ObjectId(),
    var address: AddressEntity? = null,
    var createdAt: Date? = null,
    var formattedAddress: String? = null,
    var isPrimary: Boolean = false,
    var latitude: Double = 0.0,
    var locationId: String? = UUID.randomUUID().toString(),
    var longitude: Double = 0.0,
    var name: String? = null,
    var type: String? = null,
    var updatedAt: Date? = null
) : RealmObject()
