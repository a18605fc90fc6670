/*
 * Navigation directions from checkout to promo code entry, passing the store id as a string under
 * the storeId key in a Bundle built on each read.
 */
package app.checkout

import android.os.Bundle
import androidx.navigation.NavDirections
import com.calnolix.calnolix.R

data class CheckoutToPromoCodeEntryAction(
    val storeId: String
) : NavDirections {
    override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("storeId", this.storeId)
        return result
    }

    override val actionId: Int get() = R.id.action_checkoutFragment_to_promoCodeEntryFragment

    override fun toString(): String =
        "ActionCheckoutFragmentToPromoCodeEntryFragment(storeId=$storeId)"
}
