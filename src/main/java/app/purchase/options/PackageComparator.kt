/*
 * Orders RevenueCat packages ascending by PackageSelector.normalizedPriceMicros; a null package
 * throws NullPointerException through the !! operators.
 */
package app.purchase.options

import app.billing.PackageSelector
import com.revenuecat.purchases.Package

class PackageComparator: java.util.Comparator<Package> {
    override fun compare(o1: Package?, o2: Package?): Int {
        return compareValues(
            PackageSelector.normalizedPriceMicros(o1!!),
            PackageSelector.normalizedPriceMicros(o2!!)
        )
    }
}
