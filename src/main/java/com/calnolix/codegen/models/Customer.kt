package com.calnolix.codegen.models

import json.Json
import org.threeten.bp.ZonedDateTime

/**
 * Every field is nullable with a null default, so a payload missing any key still deserializes. id
 * maps the "_id" key.
 */
data class Customer (
        @Json(name = "_id")
        var id: String? = null,

        @Json(name = "created_at")
        var createdAt: ZonedDateTime? = null,

        @Json(name = "updated_at")
        var updatedAt: ZonedDateTime? = null,

        @Json(name = "currency_code")
        var currencyCode: String? = null,

        @Json(name = "first_name")
        var firstName: String? = null,

        @Json(name = "last_name")
        var lastName: String? = null,

        @Json(name = "phone_number")
        var phoneNumber: String? = null,

        @Json(name = "email")
        var email: String? = null
)
