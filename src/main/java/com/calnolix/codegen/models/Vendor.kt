/*
 * Holds one vendor record as a data class whose properties are all nullable and default to null,
 * so an instance can be built from any subset of fields. Each property is tagged through JsonName
 * with a snake_case key, except id, which uses "_id".
 */
package com.calnolix.codegen.models

import json.JsonName
import org.threeten.bp.ZonedDateTime

/**
 * The timestamps use threetenbp ZonedDateTime, so each keeps its zone along with the instant.
 */
data class Vendor(
    @JsonName(name = "_id") var id: String? = null,
    @JsonName(name = "cover_image") var coverImage: Image? = null,
    @JsonName(name = "created_at") var createdAt: ZonedDateTime? = null,
    @JsonName(name = "updated_at") var updatedAt: ZonedDateTime? = null,
    @JsonName(name = "currency_code") var currencyCode: String? = null,
    @JsonName(name = "description") var description: String? = null,
    @JsonName(name = "icon_image") var iconImage: Image? = null,
    @JsonName(name = "location") var location: Location? = null,
    @JsonName(name = "name") var name: String? = null,
    @JsonName(name = "support_email") var supportEmail: String? = null,
    @JsonName(name = "account_email") var accountEmail: String? = null,
    @JsonName(name = "phone_number") var phoneNumber: String? = null,
    @JsonName(name = "distribution_schedule_type") var distributionScheduleType: String? = null,
    @JsonName(name = "distribution_methods") var distributionMethods: List<String>? = null,
    @JsonName(name = "serviceable_regions") var serviceableRegions: List<Location>? = null
)
