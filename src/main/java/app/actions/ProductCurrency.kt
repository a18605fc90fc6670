package app.actions

import com.calnolix.calnolix.models.product.ProductModel
import io.branch.referral.util.CurrencyType

// Currency of the product's selected SKU, USD when unknown
class ProductCurrency(private val product: ProductModel) : () -> CurrencyType {

    /**
     * valueOf throws when the code is not a constant of CurrencyType.
     */
    override fun invoke(): CurrencyType {
        val currencyCode = product.selectedSku?.currencyCode?.code ?: "USD"
        return CurrencyType.valueOf(currencyCode)
    }
}
