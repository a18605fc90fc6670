/*
 * Builds steps of the cart loading chain: kind 0 turns a loaded cart into a Single that fetches
 * its products, and kind 1 adds those products to the store's cached cart.
 */
package cart

import app.api.ValueHolder

import com.calnolix.calnolix.models.product.ProductModel
import com.calnolix.calnolix.models.shoppingCart.ShoppingCartModel
import com.calnolix.calnolix.modules.cart.CartInteractor

import io.reactivex.rxjava3.internal.operators.single.SingleJust
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMap

import io.reactivex.rxjava3.functions.Function
import app.search.resultAs

// One class for several mapping steps of the cart loading chain; kind picks which one.
class CartInteractorMapper(val interactor: CartInteractor, val storeId: String, val kind: Int) :
    Function<Any?, Any?> {
    override fun apply(obj: Any?): Any? {
        return when (kind) {
            0 ->                 run {
                val cart = (obj as ValueHolder<ShoppingCartModel>).value
                // Items without a skuId are dropped, so a null cart, null items, or items whose
                // skuIds are all null each give an empty list.
                val skuIds = cart?.items?.mapNotNull { it.skuId } ?: emptyList()
                if (skuIds.isEmpty()) {
                    // With nothing to fetch it emits an empty holder paired with false and skips
                    // the product request; this Pair has the shape that CartInteractorConsumer
                    // kinds 0 and 1 cast to.
                    SingleJust(Pair(ValueHolder<ShoppingCartModel>(null), false))
                } else {
                    // Fetched products feed a kind 1 mapper for the same store, and the fetch is
                    // subscribed on the io scheduler.
                    SingleFlatMap<List<ProductModel>, Any?>(this@CartInteractorMapper.interactor.storeService.fetchProductsByIds(skuIds), CartInteractorMapper(this@CartInteractorMapper.interactor, storeId, 1).resultAs()).subscribeOn(this@CartInteractorMapper.interactor.scheduler.io())
                }
            }

            else ->                 interactor.storeCache.addProductsToCart(storeId, obj as List<ProductModel>)
        }
    }
}
