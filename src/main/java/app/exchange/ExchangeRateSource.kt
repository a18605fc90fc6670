/*
 * Declares one asynchronous source of exchange rates, wrapped in a ValueHolder.
 */
package app.exchange

import app.api.ValueHolder
import com.calnolix.calnolix.models.exchangeRateResponse.ExchangeRateResponseModel
import reactive.Single

interface ExchangeRateSource {
	fun getExchangeRates(): Single<ValueHolder<ExchangeRateResponseModel>>
}
