/*
 * Mutable app-side customer record in which every field is optional and defaults to null. It
 * implements Serializable and holds its timestamps as Date.
 */
package com.calnolix.calnolix.models.customer

import app.currency.CurrencyCode
import java.io.Serializable
import java.util.Date

data class CustomerModel(
    var createdAt: Date? = null,
    var currencyCode: CurrencyCode? = null,
    var email: String? = null,
    var firstName: String? = null,
    var id: String? = null,
    var lastName: String? = null,
    var phoneNumber: String? = null,
    var updatedAt: Date? = null,
) : Serializable
