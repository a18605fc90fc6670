package com.calnolix.codegen.models

import br.h_2
import org.threeten.bp.ZonedDateTime

/**
 * Every field is nullable: a null isPrimary is distinct from false, and latitude or longitude may
 * be missing independently, so check each before use.
 */
data class Location(

    @h_2(name = "_id")
    var id: String? = null,

    @h_2(name = "created_at")
    var createdAt: ZonedDateTime? =null,

    @h_2(name = "updated_at")
    var updatedAt: ZonedDateTime? = null,

    @h_2(name = "address")
    var address: Address? = null,

    @h_2(name = "formatted_address")
    var formattedAddress:String? = null,

    @h_2(name = "latitude")
    var latitude:Double? = null,

    @h_2(name = "longitude")
    var longitude:Double? = null,

    @h_2(name = "name")
    var name: String? = null,

    @h_2(name = "type")
    var type: String? = null,

    @h_2(name = "place_id")
    var placeId: String? = null,

    @h_2(name = "is_primary")
    var isPrimary:Boolean? =  null
)
