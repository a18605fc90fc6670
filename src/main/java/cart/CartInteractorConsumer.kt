/*
 * Routes results of the cart interactor's streams to analytics or the presenter, with kind
 * choosing the handler: cart properties, showing the cart, load errors, update errors, or a
 * product removal event.
 */
package cart

import app.analytics.AnalyticsEvent
import app.api.ValueHolder

import com.calnolix.calnolix.models.product.ProductModel
import com.calnolix.calnolix.models.shoppingCart.ShoppingCartModel
import com.calnolix.calnolix.models.store.StoreModel
import com.calnolix.calnolix.modules.cart.CartInteractor

import io.reactivex.rxjava3.functions.Consumer

// One class for several consumers of the interactor; kind picks which one.
class CartInteractorConsumer(val interactor: CartInteractor, val kind: Int) : Consumer<Any?> {
    override fun accept(obj: Any?) {
        when (kind) {
            // Cart properties are set only when the event logger is an AnalyticsTracker; otherwise
            // this kind does nothing.
            0 ->                 (interactor.eventLogger as? app.actions.AnalyticsTracker)?.setCartProperties((obj as Pair<ValueHolder<ShoppingCartModel>, *>).first.value)

            1 ->                 run {
                val (cartResult, store) = obj as Pair<Pair<ValueHolder<ShoppingCartModel>, Boolean>, StoreModel>

                interactor.presenter?.showCart(cartResult.first.value, store)
                // onCartEmpty follows showCart only when the Boolean paired with the cart is true.
                if (cartResult.second) this@CartInteractorConsumer.interactor.presenter?.onCartEmpty()
            }

            2 ->                 interactor.presenter?.onLoadError(obj as Throwable)

            3 ->                 interactor.presenter?.onUpdateError(obj as Throwable)

            else ->                 run {
                // Any kind other than 0 to 3 expects a ProductModel and logs its removal with the
                // selected SKU quantity, which is null when no SKU is selected.
                val product = obj as ProductModel

                interactor.eventLogger.track(AnalyticsEvent.ProductRemovedFromCartEvent(product, product.selectedSku?.quantity))
            }
        }
    }
}
