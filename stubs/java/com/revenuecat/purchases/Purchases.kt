// Stands in for RevenueCat's Purchases SDK (not served): the user has no entitlement and purchases fail, unless a
// test grants an entitlement with Purchases.grantEntitlement; the offerings are the store's list revenuecat/offerings.json.
package com.revenuecat.purchases

import android.app.Activity
import android.content.Context
import com.revenuecat.purchases.models.StoreTransaction

enum class PackageType { UNKNOWN, CUSTOM, LIFETIME, ANNUAL, SIX_MONTH, THREE_MONTH, TWO_MONTH, MONTHLY, WEEKLY }

/** The store's product behind a package (prices in micros of the currency). */
class StoreProduct(
    val sku: String,
    val title: String,
    val description: String,
    val priceAmountMicros: Long,
    val priceCurrencyCode: String,
    val subscriptionPeriod: String?
) {
    val price: String get() = String.format(java.util.Locale.US, "%.2f %s", priceAmountMicros / 1_000_000.0, priceCurrencyCode)
}

class Package(val identifier: String, val packageType: PackageType, val product: StoreProduct, val offering: String)

class Offering(val identifier: String, val availablePackages: List<Package>)

class Offerings(val current: Offering?, val all: Map<String, Offering>) {
    fun getOffering(identifier: String): Offering? = all[identifier]
}

class EntitlementInfo(val identifier: String, val isActive: Boolean)

class EntitlementInfos(val all: Map<String, EntitlementInfo>) {
    operator fun get(identifier: String): EntitlementInfo? = all[identifier]
}

class CustomerInfo(val originalAppUserId: String?, val entitlements: EntitlementInfos)

class PurchasesError(val code: Int, val message: String, val underlyingErrorMessage: String? = null)

class PurchasesConfiguration private constructor(val context: Context, val apiKey: String, val appUserID: String?) {
    class Builder(private val context: Context, private val apiKey: String) {
        private var appUserID: String? = null
        fun appUserID(id: String?) = apply { appUserID = id }
        fun build() = PurchasesConfiguration(context, apiKey, appUserID)
    }
}

class Purchases private constructor(val configuration: PurchasesConfiguration) {
    var allowSharingPlayStoreAccount = false

    /**
     * Unlike the SDK, which asks RevenueCat's servers and can fail, this never calls onError and
     * calls onSuccess before it returns, with only the entitlements given by grantEntitlement.
     */
    fun getCustomerInfo(onError: (PurchasesError) -> Unit, onSuccess: (CustomerInfo) -> Unit) = onSuccess(customerInfo())

    /**
     * The current offering here is simply the first one in offerings.json, or null when it holds
     * none, whereas the SDK uses the offering marked current for the project; onError is never
     * called.
     */
    fun getOfferings(onError: (PurchasesError) -> Unit, onSuccess: (Offerings) -> Unit) =
        onSuccess(Offerings(offerings.firstOrNull(), offerings.associateBy { it.identifier }))

    fun purchasePackage(
        activity: Activity, pkg: Package,
        onError: (PurchasesError, Boolean) -> Unit, onSuccess: (StoreTransaction, CustomerInfo) -> Unit
    ) = onError(PurchasesError(STORE_PROBLEM, "Purchases are not available on this device"), false)

    /**
     * With no appUserID configured, originalAppUserId is null here, whereas the SDK makes up an
     * anonymous id for the user.
     */
    private fun customerInfo() = CustomerInfo(
        configuration.appUserID,
        EntitlementInfos(granted.associateWith { EntitlementInfo(it, true) })
    )

    companion object {
        const val STORE_PROBLEM = 2
        private var instance: Purchases? = null
        private val granted = mutableSetOf<String>()
        private val offerings: List<Offering> by lazy {
            val raw = Purchases::class.java.classLoader?.getResourceAsStream("revenuecat/offerings.json")?.use { String(it.readBytes(), Charsets.UTF_8) }
                ?: error("missing class path resource revenuecat/offerings.json")
            val list = org.json.JSONArray(raw)
            (0 until list.length()).map { i ->
                val o = list.getJSONObject(i)
                val packages = o.getJSONArray("packages")
                Offering(o.getString("identifier"), (0 until packages.length()).map { k ->
                    val p = packages.getJSONObject(k)
                    Package(p.getString("identifier"), PackageType.valueOf(p.getString("type")), StoreProduct(p.getString("sku"),
                        p.getString("title"), "", p.getLong("price_micros"), p.getString("currency"), p.getString("period")), o.getString("identifier"))
                })
            }
        }

        // Setting this changes no logging in this stub.
        @JvmStatic var debugLogsEnabled = false

        @JvmStatic val sharedInstance: Purchases
            get() = instance ?: throw UninitializedPropertyAccessException("Purchases.configure must be called first")

        @JvmStatic fun configure(configuration: PurchasesConfiguration): Purchases = Purchases(configuration).also { instance = it }

        /** For tests: gives the user an active entitlement. */
        @JvmStatic fun grantEntitlement(identifier: String) = granted.add(identifier)

        /** For tests: takes the granted entitlements back. */
        @JvmStatic fun revokeEntitlements() = granted.clear()
    }
}

fun Purchases.getCustomerInfoWith(onError: (PurchasesError) -> Unit, onSuccess: (CustomerInfo) -> Unit) = getCustomerInfo(onError, onSuccess)

fun Purchases.getOfferingsWith(onError: (PurchasesError) -> Unit, onSuccess: (Offerings) -> Unit) = getOfferings(onError, onSuccess)

fun Purchases.purchasePackageWith(
    activity: Activity, pkg: Package,
    onError: (PurchasesError, Boolean) -> Unit, onSuccess: (StoreTransaction, CustomerInfo) -> Unit
) = purchasePackage(activity, pkg, onError, onSuccess)
