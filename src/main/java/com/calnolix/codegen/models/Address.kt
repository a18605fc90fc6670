package com.calnolix.codegen.models

/**
 * Every field is nullable and defaults to null, so any subset can be set; id is the one property
 * tagged "_id".
 */
data class Address (
    @br.h_2(name = "administrative_area")
    var administrativeArea: String? = null,
    @br.h_2(name = "country")
    var country: String? = null,
    @br.h_2(name = "country_code")
    var countryCode: String? = null,
    @br.h_2(name = "_id")
    var id: String? = null,
    @br.h_2(name = "locality")
    var locality: String? = null,
    @br.h_2(name = "postal_code")
    var postalCode: String? = null,
    @br.h_2(name = "thoroughfare")
    var thoroughfare: String? = null,
    @br.h_2(name = "sub_administrative_area")
    var subAdministrativeArea: String? = null,
    @br.h_2(name = "subpremise")
    var subpremise: String? = null,
    @br.h_2(name = "sub_thoroughfare")
    var subThoroughfare: String? = null
)
