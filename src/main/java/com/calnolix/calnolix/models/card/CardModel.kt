/*
 * Holds one saved card's id, billing address, brand, default flag, last four digits, expiry and
 * holder name, with every field mutable, nullable and defaulting to null.
 */
package com.calnolix.calnolix.models.card

import app.payment.card.CardBrand
import java.io.Serializable

/**
 * Java serialization also needs CardBrand values to be serializable.
 */
data class CardModel(

    var id: String? = null,
    var addressCity: String? = null,
    var addressCountry: String? = null,
    var addressLine1: String? = null,
    var addressLine2: String? = null,
    var addressState: String? = null,
    var addressZip: String? = null,
    var brand: CardBrand? = null,
    var isDefault: Boolean? = null,
    var lastFourCardNumDigits: String? = null,
    var expMonth: Int? = null,
    var expYear: Int? = null,
    var name: String? = null
) : Serializable
