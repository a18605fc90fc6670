/*
 * Reads the selected SKU's currency from a ProductAddedToCartEvent as a CurrencyType, using USD
 * when it is absent; any other event type fails the cast.
 */
package app.actions

import app.analytics.AnalyticsEvent
import io.branch.referral.util.CurrencyType

class SkuCurrency(private val wrapper: AnalyticsEvent) : () -> CurrencyType {

    override fun invoke(): CurrencyType {
        val currencyCode = (wrapper as AnalyticsEvent.ProductAddedToCartEvent)
            .product
            .selectedSku
            ?.currencyCode
            ?.code
            ?: "USD"

        return CurrencyType.valueOf(currencyCode)
    }
}
