package app.billing2

import com.revenuecat.purchases.CustomerInfo
import qt.r_2

class PremiumStatusObserver(val emitter: r_2<Boolean>) : (CustomerInfo) -> Unit {
    override fun invoke(customerInfo: CustomerInfo) {
        // An absent entitlement is treated as inactive, so false is emitted.
        emitter.onNext((customerInfo.entitlements.get("premium")?.isActive == true))
    }
}
