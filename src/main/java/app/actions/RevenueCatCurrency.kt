package app.actions

import com.revenuecat.purchases.Package
import sr.c_2

/**
 * Has no USD fallback: an unknown price currency code makes valueOf throw.
 */
class RevenueCatCurrency(private val wrapper: Package) : () -> c_2 {
    override fun invoke(): c_2 {
        return c_2.valueOf(wrapper.product.priceCurrencyCode)
    }
}
