/*
 * Receives package lists, the empty state, and load or purchase failures.
 */
package app.upgrade

import com.revenuecat.purchases.Package

interface UpgradeDataView {
    fun showPackages(packages: List<Package>)
    fun showLoadError(err: Throwable)
    fun showEmpty()
    fun showPurchaseError(err: Throwable)
}
