package app.actions

import com.calnolix.calnolix.models.shoppingCart.ShoppingCartModel
import sr.c_2

/**
 * A null cart or a null code both give USD. An unknown code makes valueOf throw.
 */
class CartCurrency(private val shoppingCart: ShoppingCartModel?) : () -> c_2 {

    override fun invoke(): c_2 {
        val currency = shoppingCart?.let {
            it.currencyCode?.code
        } ?: "USD"
        return c_2.valueOf(currency)
    }
}
