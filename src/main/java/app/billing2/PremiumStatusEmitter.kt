/*
 * Success callback for a one-shot customer-info lookup: it emits true only when a "premium"
 * entitlement exists and is active, otherwise false.
 */
package app.billing2

import com.revenuecat.purchases.CustomerInfo
import io.reactivex.rxjava3.core.SingleEmitter

class PremiumStatusEmitter(val emitter: SingleEmitter<Boolean>) : (CustomerInfo) -> Unit {
    override fun invoke(customerInfo: CustomerInfo) {
        val entitlement = customerInfo.entitlements.get("premium")
        emitter.onSuccess((entitlement?.isActive == true))
    }
}
