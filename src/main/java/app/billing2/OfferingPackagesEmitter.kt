/*
 * Picks the requested offering, or the current one, from an offerings result and emits its
 * fixed-period and lifetime packages to a Single, dropping custom and unknown types.
 */
package app.billing2

import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PackageType
import io.reactivex.rxjava3.core.SingleEmitter

class OfferingPackagesEmitter(val offeringId: String?, val emitter: SingleEmitter<List<Package>>) : (Offerings) -> Unit {
    override fun invoke(offerings: Offerings) {
        // Falls back to the current offering when no id is given or the id is unknown
        val offering = (if (offeringId == null) null else offerings.getOffering(offeringId))?: offerings.current
        val packages = offering?.availablePackages?.filter {
            when (it.packageType) {
                PackageType.WEEKLY, PackageType.MONTHLY, PackageType.TWO_MONTH,
                PackageType.THREE_MONTH, PackageType.SIX_MONTH, PackageType.ANNUAL,
                PackageType.LIFETIME -> true
                PackageType.CUSTOM, PackageType.UNKNOWN -> false
            }
        }
        // This callback never errors: when neither the requested nor a current offering exists, it
        // emits an empty list, not null.
        emitter.onSuccess(packages?: listOf())
    }
}
