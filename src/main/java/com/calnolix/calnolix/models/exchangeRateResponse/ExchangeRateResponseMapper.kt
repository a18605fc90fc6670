/*
 * Converts a nullable generated ExchangeRateResponse into an ExchangeRateResponseModel, and
 * returns null for null input. The timestamp becomes a Date, rates are rebased onto USD when both
 * the base rate and the USD rate exist, and an error map becomes a Throwable.
 */
package com.calnolix.calnolix.models.exchangeRateResponse

import com.calnolix.codegen.models.ExchangeRateResponse
import java.util.Date

object ExchangeRateResponseMapper {
    fun mapFromJsonToModel(response: ExchangeRateResponse?): ExchangeRateResponseModel? {
        if (response == null) {
            return null
        }

        // The timestamp is treated as seconds and multiplied by 1000 to give the milliseconds Date
        // expects; a null timestamp leaves the date null.
        val date: Date? = response.timestamp?.toInt()?.toLong()?.times(1000)?.let { Date(it) }
        val base: String? = response.base
        val rates: Map<String, Double>? = response.rates

        val usdConvertedRates: Map<String, Double>?
        val newBase: String?

        val baseRate = if (base != null) rates?.get(base) else null
        val usdRate = rates?.get("USD")
        // Multiplying each rate by baseRate/usdRate makes USD equal 1.0; e.g. base EUR with EUR=1,
        // USD=1.1, GBP=0.85 gives a scale of about 0.909, so USD=1.0 and GBP≈0.773.
        if (baseRate != null && usdRate != null && base != "USD") {
            // Rebase all rates onto USD
            val scale: Double = baseRate / usdRate
            if (rates == null) {
                usdConvertedRates = null
            } else {
                val usdConvertedRatesMutableMap: MutableMap<String, Double> = LinkedHashMap()
                for (entry in rates.entries) {
                    usdConvertedRatesMutableMap[entry.key] = entry.value * scale
                }
                usdConvertedRates = usdConvertedRatesMutableMap
            }
            newBase = "USD"

        } else {
            // A missing base or USD rate, or a USD base, keeps the rates and base as received.
            usdConvertedRates = rates
            newBase = base
        }
        val exchangeError: Throwable? = if (response.errorMap != null) {
            Throwable( "FixerExchangeError:" + "\nCODE: ${response.errorMap?.get("code")}" + "\nTYPE: ${response.errorMap?.get("type")}" )
        } else {
            null
        }


        return ExchangeRateResponseModel(
            success = response.success,
            timestamp = date,
            base = newBase,
            rates = usdConvertedRates,
            error = exchangeError
        )
    }


}
