/*
 * Receives cart results: load or update failures, a cleared or empty cart, and a loaded cart with
 * its store.
 */
package cart

import com.calnolix.calnolix.models.shoppingCart.ShoppingCartModel
import com.calnolix.calnolix.models.store.StoreModel

interface CartCallbacks {
    fun onLoadError(throwable: Throwable)

    fun onUpdateError(throwable: Throwable)

    fun onCartCleared()

    fun onCartEmpty()

    fun showCart(model: ShoppingCartModel?, store: StoreModel)
}
