package app.actions

import com.calnolix.calnolix.models.product.ProductModel
import sr.c_2

// Currency of the product's selected SKU, USD when unknown
class ProductCurrency(private val product: ProductModel) : () -> c_2 {

    /**
     * valueOf throws when the code is not a constant of c_2.
     */
    override fun invoke(): c_2 {
        val currencyCode = product.selectedSku?.currencyCode?.code ?: "USD"
        return c_2.valueOf(currencyCode)
    }
}
