/*
 * Models a payment card: billing address, brand, last four digits, expiry, default flag and name,
 * each a mutable nullable property tagged with its snake_case serialized key, the identifier being
 * "_id".
 */
package com.calnolix.codegen.models

import serialization.FieldName

/**
 * All thirteen properties default to null, so a Card can be built empty and filled in later.
 */
data class Card (


    @FieldName(name = "_id")
    var id: String? = null,

    @FieldName(name = "address_city")
    var addressCity: String? = null,

    @FieldName(name = "address_country")
    var addressCountry: String? = null,

    @FieldName(name = "address_line_1")
    var addressLine1: String? = null,

    @FieldName(name = "address_line_2")
    var addressLine2: String? = null,

    @FieldName(name = "address_state")
    var addressState: String? = null,

    @FieldName(name = "address_zip")
    var addressZip: String? = null,

    @FieldName(name = "brand")
    var brand: String? = null,

    @FieldName(name = "last_four_card_num_digits")
    var lastFourCardNumDigits: String? = null,

    @FieldName(name = "exp_month")
    var expMonth: Int? = null,

    @FieldName(name = "is_default")
    var isDefault: Boolean? = null,

    @FieldName(name = "exp_year")
    var expYear: Int? = null,

    @FieldName(name = "name")
    var name: String? = null
)
