package com.calnolix.calnolix.models.shippingOption

import app.checkout.distribution.FulfillmentType
import app.currency.CurrencyCode

import java.io.Serializable
import java.util.Date

/**
 * Every field defaults to null, so an empty option can be built. Java serialization also needs the
 * FulfillmentType and CurrencyCode values to be serializable.
 */
data class ShippingOptionModel(

    //the id of the shipping option
    var id: String? = null,

    //the price of shipping
    var price: Double? = null,

    //options title
    var title: String? = null,

    // determines the distribution method
    var distributionMethod: FulfillmentType? = null,

    //shipping currency
    var currencyCode: CurrencyCode? = null,

    //delivery window for the option
    var deliveryRange: List<Date>? = null
) : Serializable
