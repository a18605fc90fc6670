/*
 * Holds the mapped exchange-rate result; every field is read-only, nullable and defaults to null.
 */
package com.calnolix.calnolix.models.exchangeRateResponse

import java.io.Serializable
import java.util.Date

data class ExchangeRateResponseModel (
    val success: Boolean? = null,
    val timestamp: Date? = null,
    val base: String? = null,
    val rates: Map<String,Double>? = null,
    val error: Throwable? = null,
) : Serializable
