package app.actions

import app.analytics.AnalyticsEvent
import sr.c_2

/**
 * Throws ClassCastException unless the event is a ProductViewedEvent. A missing code gives USD.
 */
class SkuCurrencyAlt(private val wrapper: AnalyticsEvent) : () -> c_2 {

    override fun invoke(): c_2 {
        val currencyCode = (wrapper as AnalyticsEvent.ProductViewedEvent).product.selectedSku?.currencyCode?.code
            ?: "USD"

        return c_2.valueOf(currencyCode)
    }
}
