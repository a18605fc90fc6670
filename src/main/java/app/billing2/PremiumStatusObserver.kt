/*
 * Pushes one premium flag per customer-info result into an Observable, without completing it; a
 * missing or inactive "premium" entitlement becomes false.
 */
package app.billing2

import com.revenuecat.purchases.CustomerInfo
import io.reactivex.rxjava3.core.ObservableEmitter

class PremiumStatusObserver(val emitter: ObservableEmitter<Boolean>) : (CustomerInfo) -> Unit {
    override fun invoke(customerInfo: CustomerInfo) {
        emitter.onNext((customerInfo.entitlements.get("premium")?.isActive == true))
    }
}
