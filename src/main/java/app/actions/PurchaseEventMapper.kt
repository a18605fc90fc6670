/*
 * Turns a qr.a_2 item into a ValueHolder around a new sr.a_2 built from the item, a currency and
 * the description. Kind 0 and the other kinds differ only in the sr.a_2 argument and in which
 * event type supplies the currency.
 */
package app.actions

import io.branch.referral.util.CurrencyType
import app.analytics.AnalyticsEvent
import app.api.ValueHolder
import app.common.CommonUtils
import java.util.Collections
import io.reactivex.rxjava3.functions.Function

// Wraps a content item into a Branch event of the kind's type, described by the event name.
class PurchaseEventMapper(
    private val description: String,
    private val event: AnalyticsEvent,
    private val kind: Int,
) : Function<Any, Any> {

    override fun apply(o: Any): Any {
        val fallback = CurrencyType.USD
        when (kind) {
            0 -> {
                val item = o as qr.a_2
                // This expects a ProductViewedEvent, and USD is used when the lookup gives null.
                val currency = CommonUtils.runSafely(SkuCurrencyAlt(event))

                val analyticsEvent =
                    sr.a_2(1).apply {
                        Collections.addAll(f, item)
                        b(currency ?: fallback)
                        a("description", description)
                    }

                return ValueHolder(analyticsEvent, null)
            }
            else -> {
                val item = o as qr.a_2
                // This expects a ProductAddedToCartEvent, with the same USD fallback.
                val currency = CommonUtils.runSafely(SkuCurrency(event))

                val analyticsEvent =
                    sr.a_2(9).apply {
                        Collections.addAll(f, item)
                        b(currency ?: fallback)
                        a("description", description)
                    }

                return ValueHolder(analyticsEvent, null)
            }
        }
    }
}
