/*
 * Gives the cart's currency code as a CurrencyType, using USD when the cart or code is null;
 * valueOf throws on unknown codes.
 */
package app.actions

import com.calnolix.calnolix.models.shoppingCart.ShoppingCartModel
import io.branch.referral.util.CurrencyType

class CartCurrencyDefault(private val cart: ShoppingCartModel?) : () -> CurrencyType {

    override fun invoke(): CurrencyType {
        val currency = cart?.let {
            it.currencyCode?.code
        } ?: "USD"
        return CurrencyType.valueOf(currency)
    }
}
