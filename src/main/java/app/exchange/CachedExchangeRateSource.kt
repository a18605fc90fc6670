/*
 * Supplies exchange rates from a preferences cache when it is fresh enough. Otherwise it parses
 * the bundled exchange-rates.json asset, stores the mapped model in preferences and returns it.
 * Each path returns an already-completed Single wrapping a ValueHolder.
 */
package app.exchange

import app.api.ValueHolder
import app.dates.DateUtils
import app.injection.ApiInjectable
import app.prefs.PreferenceStore
import app.prefs.PreferenceStore.PreferenceKey
import com.calnolix.codegen.apis.PaymentApi
import com.calnolix.codegen.models.ExchangeRateResponse
import com.calnolix.calnolix.RootApp
import com.calnolix.calnolix.models.exchangeRateResponse.ExchangeRateResponseMapper
import com.calnolix.calnolix.models.exchangeRateResponse.ExchangeRateResponseModel
import io.reactivex.rxjava3.internal.operators.single.SingleJust
import reactive.Single
import app.time.Duration
import java.util.Date

class CachedExchangeRateSource : ApiInjectable(), ExchangeRateSource {

	/**
	 * Recomputed on each access, this is the maximum age subtracted from the current time.
	 */
	private val cacheAge: Duration
		get() = Duration.of(30)

    lateinit var paymentApi: PaymentApi

    override fun getExchangeRates(): Single<ValueHolder<ExchangeRateResponseModel>> {
        val prefs = PreferenceStore

        val cachedRates = prefs.getValue(PreferenceKey.ExchangeRatesKey)
        val cachedTimestamp = cachedRates.let { model ->
            model?.timestamp
        }

        val earliestValidTimestamp = cacheAge.let { DateUtils.subtractOffset(Date(), it) }

        // The cache counts only when its timestamp is strictly later than now minus cacheAge. A
        // missing cache or timestamp goes to the asset path.
        return if (cachedTimestamp != null && cachedTimestamp > earliestValidTimestamp) {
            SingleJust(ValueHolder(cachedRates))
        } else {
            // Stale or missing cache: load the bundled rates and store them
            try {
                val stream = RootApp.shared.assets.open("exchange-rates.json")
                val buffer = ByteArray(stream.available())
                stream.read(buffer)
                stream.close()
                val json = String(buffer, Charsets.UTF_8)
                val moshi = moshi
                // If the adapter returns null, the cast throws and control moves to the catch
                // below.
                val response = moshi.adapter(ExchangeRateResponse::class.java).fromJson(json) as ExchangeRateResponse
                val model = ExchangeRateResponseMapper.mapFromJsonToModel(response)
                prefs.setValue(PreferenceKey.ExchangeRatesKey, model)
                SingleJust(ValueHolder(model))
            } catch (throwable: Throwable) {
                SingleJust(ValueHolder(prefs.getValue(PreferenceKey.ExchangeRatesKey)))
            }
        }
    }
}
