/*
 * Moshi maps a location's JSON onto nullable fields that default to null, so missing keys stay
 * null.
 */
package com.calnolix.codegen.models

import com.squareup.moshi.Json
import org.threeten.bp.ZonedDateTime

/**
 * Moshi has no built-in adapter for ZonedDateTime, so decoding createdAt and updatedAt needs one
 * registered.
 */
data class Location(

    @Json(name = "_id")
    var id: String? = null,

    @Json(name = "created_at")
    var createdAt: ZonedDateTime? =null,

    @Json(name = "updated_at")
    var updatedAt: ZonedDateTime? = null,

    @Json(name = "address")
    var address: Address? = null,

    @Json(name = "formatted_address")
    var formattedAddress:String? = null,

    @Json(name = "latitude")
    var latitude:Double? = null,

    @Json(name = "longitude")
    var longitude:Double? = null,

    @Json(name = "name")
    var name: String? = null,

    @Json(name = "type")
    var type: String? = null,

    @Json(name = "place_id")
    var placeId: String? = null,

    @Json(name = "is_primary")
    var isPrimary:Boolean? =  null
)
