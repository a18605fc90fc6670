/*
 * Routes one Consumer by its type code: code 2 copies the vendor's name and id into tracker super
 * properties, and every other code records the value as an error.
 */
package app.actions

import app.analytics.UserProperty
import com.calnolix.calnolix.models.vendor.VendorModel
import io.reactivex.rxjava3.functions.Consumer

class VendorCallback(private val tracker: MixpanelAnalyticsTracker, private val type: Int) : Consumer<Any?> {
    override fun accept(t: Any?) {
        // Each branch casts the value, so a wrong type throws ClassCastException.
        when (type) {
            0 -> { tracker.recordError(t as Throwable) }
            1 -> { tracker.recordError(t as Throwable) }
            2 -> {
                val vendor = t as VendorModel
                tracker.syncSuperProperty(UserProperty.SelectedVendorName(vendor.name))
                tracker.syncSuperProperty(UserProperty.SelectedVendorId(vendor.id))
            }
            3 -> { tracker.recordError(t as Throwable) }
            else -> tracker.recordError(t as Throwable)
        }
    }
}
