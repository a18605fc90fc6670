/*
 * Gives the Branch CurrencyType named by the package product's price currency code, with no
 * fallback.
 */
package app.actions

import com.revenuecat.purchases.Package
import io.branch.referral.util.CurrencyType

class RevenueCatCurrency(private val wrapper: Package) : () -> CurrencyType {
    override fun invoke(): CurrencyType {
        return CurrencyType.valueOf(wrapper.product.priceCurrencyCode)
    }
}
