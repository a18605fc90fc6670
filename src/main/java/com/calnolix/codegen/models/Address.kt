package com.calnolix.codegen.models

import com.squareup.moshi.Json

/**
 * Every field is nullable and defaults to null, so any subset can be set; id is the one property
 * tagged "_id".
 */
data class Address (
    @Json(name = "administrative_area")
    var administrativeArea: String? = null,
    @Json(name = "country")
    var country: String? = null,
    @Json(name = "country_code")
    var countryCode: String? = null,
    @Json(name = "_id")
    var id: String? = null,
    @Json(name = "locality")
    var locality: String? = null,
    @Json(name = "postal_code")
    var postalCode: String? = null,
    @Json(name = "thoroughfare")
    var thoroughfare: String? = null,
    @Json(name = "sub_administrative_area")
    var subAdministrativeArea: String? = null,
    @Json(name = "subpremise")
    var subpremise: String? = null,
    @Json(name = "sub_thoroughfare")
    var subThoroughfare: String? = null
)
