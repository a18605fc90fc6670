/*
 * Holds one pickup location as Moshi maps it to and from JSON, turning snake_case keys into Kotlin
 * properties. The nested Location and OpeningTimePeriod objects and the two ZonedDateTime
 * timestamps are each converted by their own adapters.
 */
package com.calnolix.codegen.models

import com.squareup.moshi.Json
import org.threeten.bp.ZonedDateTime

/**
 * Each key is named on both the constructor parameter and the backing field, so generated and
 * reflective adapters see the same name. Every property defaults to null, so a missing key stays
 * null.
 */
data class PickupLocation(
    @Json(name = "created_at")
    @field:Json(name = "created_at")
    var createdAt: ZonedDateTime? = null,
    @Json(name = "_id")
    @field:Json(name = "_id")
    var id: String? = null,
    @Json(name = "location")
    @field:Json(name = "location")
    var location: Location? = null,
    @Json(name = "description")
    @field:Json(name = "description")
    var description: String? = null,
    @Json(name = "is_primary")
    @field:Json(name = "is_primary")
    var isPrimary: Boolean? = null,
    @Json(name = "name")
    @field:Json(name = "name")
    var name: String? = null,
    @Json(name = "opening_hours")
    @field:Json(name = "opening_hours")
    var openingHours: List<OpeningTimePeriod>? = null,
    @Json(name = "phone_number")
    @field:Json(name = "phone_number")
    var phoneNumber: String? = null,
    @Json(name = "store_id")
    @field:Json(name = "store_id")
    var storeId: String? = null,
    @Json(name = "updated_at")
    @field:Json(name = "updated_at")
    var updatedAt: ZonedDateTime? = null,
    @Json(name = "vendor_id")
    @field:Json(name = "vendor_id")
    var vendorId: String? = null
)
