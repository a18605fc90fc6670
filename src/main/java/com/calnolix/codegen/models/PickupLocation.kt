package com.calnolix.codegen.models

import br.h_2
import org.threeten.bp.ZonedDateTime

/**
 * Each property carries the annotation twice: bare, it lands on the constructor parameter; with
 * field:, on the backing field. Every parameter defaults to null, so a no-argument constructor
 * exists and unset values stay null.
 */
data class PickupLocation(
    @h_2(name = "created_at")
    @field:h_2(name = "created_at")
    var createdAt: ZonedDateTime? = null,
    @h_2(name = "_id")
    @field:h_2(name = "_id")
    var id: String? = null,
    @h_2(name = "location")
    @field:h_2(name = "location")
    var location: Location? = null,
    @h_2(name = "description")
    @field:h_2(name = "description")
    var description: String? = null,
    @h_2(name = "is_primary")
    @field:h_2(name = "is_primary")
    var isPrimary: Boolean? = null,
    @h_2(name = "name")
    @field:h_2(name = "name")
    var name: String? = null,
    @h_2(name = "opening_hours")
    @field:h_2(name = "opening_hours")
    var openingHours: List<OpeningTimePeriod>? = null,
    @h_2(name = "phone_number")
    @field:h_2(name = "phone_number")
    var phoneNumber: String? = null,
    @h_2(name = "store_id")
    @field:h_2(name = "store_id")
    var storeId: String? = null,
    @h_2(name = "updated_at")
    @field:h_2(name = "updated_at")
    var updatedAt: ZonedDateTime? = null,
    @h_2(name = "vendor_id")
    @field:h_2(name = "vendor_id")
    var vendorId: String? = null
)
