/*
 * Converts between the generated Customer transport type and the app's CustomerModel in both
 * directions, returning null for null input. Timestamps go through toDate2 when reading and
 * toZonedDateTime when writing. The currency travels as a code string, which fromCode resolves
 * when reading.
 */
package com.calnolix.calnolix.models.customer

import app.currency.CurrencyCode
import app.util.toDate2
import app.util.toZonedDateTime
import lookup.fromCode
import com.calnolix.codegen.models.Customer

object CustomerMapper {
    fun mapFromJsonToModel(customer: Customer?): CustomerModel? {
        if (customer == null) return null
        // Each timestamp is converted only when present, so a missing createdAt or updatedAt stays
        // null.
        return CustomerModel(
            createdAt = customer.createdAt?.let { it.toDate2() },
            currencyCode = CurrencyCode.fromCode(customer.currencyCode),
            email = customer.email,
            firstName = customer.firstName,
            id = customer.id,
            lastName = customer.lastName,
            phoneNumber = customer.phoneNumber,
            updatedAt = customer.updatedAt?.let { it.toDate2() }
        )
    }

    fun mapFromModelToJson(model: CustomerModel?): Customer? {
        if (model == null) return null
        // The currency is flattened back to its code string, and a null currency gives a null
        // code.
        return Customer(
            id = model.id,
            createdAt = model.createdAt?.let { it.toZonedDateTime() },
            updatedAt = model.updatedAt?.let { it.toZonedDateTime() },
            currencyCode = model.currencyCode?.code,
            firstName = model.firstName,
            lastName = model.lastName,
            phoneNumber = model.phoneNumber,
            email = model.email,
        )
    }
}
