/*
 * Models the three kinds of upgrade-screen rows as a sealed class, which makes when expressions
 * over them exhaustive. getIdentifier gives option rows their package identifier, feature rows
 * their featureId, and every details row the same class name. toString labels each kind.
 */
package app.purchase.options

import com.revenuecat.purchases.Package

sealed class UpgradeRow {
    fun getIdentifier(): String {
        return when (this) {
            is OptionRow -> this.purchasesPackage.identifier
            is FeatureItem -> this.featureId
            is DetailsItem -> this::class.java.name
        }
    }

    data class OptionRow(
        val state: PackageOptionRow, val purchasesPackage: Package
    ) : UpgradeRow() {
        override fun toString(): String = "OPTION(state=$state, purchasesPackage=$purchasesPackage)"
    }

    data class FeatureItem(val state: FeatureRow, val featureId: String) : UpgradeRow() {
        override fun toString(): String = "FEATURE(state=$state, featureId=$featureId)"
    }

    data class DetailsItem(val state: DetailsRow) : UpgradeRow() {
        override fun toString(): String = "DETAILS(state=$state)"
    }
}
