/*
 * Lists the states of the upgrade flow. Only Loaded and Content carry data, and as plain classes
 * they compare by identity.
 */
package app.purchase.options

import com.revenuecat.purchases.Package

sealed class UpgradeState {
    object Idle : UpgradeState()
    object Loading : UpgradeState()
    object Failed : UpgradeState()
    class Loaded(val packages: List<Package>) : UpgradeState()
    class Content(val item: UpgradeRow): UpgradeState()
    object Dismissed: UpgradeState()
    object Restored: UpgradeState()
}
