package app.billing2

import com.revenuecat.purchases.CustomerInfo
import qt.z_2

class PremiumStatusEmitter(val emitter: z_2<Boolean>) : (CustomerInfo) -> Unit {
    override fun invoke(customerInfo: CustomerInfo) {
        // A missing "premium" entitlement counts as not premium, same as an inactive one.
        val entitlement = customerInfo.entitlements.get("premium")
        emitter.b((entitlement?.isActive == true))
    }
}
