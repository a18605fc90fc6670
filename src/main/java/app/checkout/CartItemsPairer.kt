/*
 * Pairs a fixed cart with each list a reactive stream emits, returning Pair(cart, list) for every
 * kind value.
 */
package app.checkout

import com.calnolix.calnolix.models.shoppingCart.ShoppingCartModel
import io.reactivex.rxjava3.functions.Function

class CartItemsPairer(val cart: ShoppingCartModel?, val kind: Int) : Function<List<*>, Any> {
  override fun apply(t: List<*>): Any {
    if (kind == 0) {
      return Pair(cart, t)
    }
    return Pair(cart, t)
  }

}
