/*
 * Acts as an RxJava mapping function whose job is picked by kind. Kind 0 removes every cart SKU
 * from the store cache and clears the stored promo code. Kind 1 fetches the products for the
 * cart's SKUs. Any other kind adds a product list to the cart. Kind 1 passes a kind-2 instance as
 * its flatMap mapper, so the fetched products go straight into the add step.
 */
package app.checkout

import app.api.ValueHolder
import app.prefs.PreferenceStore
import com.calnolix.calnolix.models.product.ProductModel
import com.calnolix.calnolix.models.shoppingCart.ShoppingCartModel
import com.calnolix.calnolix.modules.checkout.CheckoutInteractor
import io.reactivex.rxjava3.internal.operators.single.SingleJust
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMap
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function
import app.search.resultAs

class CartSkuLookup(
    private val interactor: CheckoutInteractor,
    private val storeId: String,
    private val kind: Int
) : Function<Any, Any> {
    override fun apply(input: Any): Any {
        return when (kind) {
            0 -> {
                // A missing cart or null items gives an empty list, and SKUs that are null are
                // dropped.
                val skuIds = (input as ValueHolder<ShoppingCartModel>).value?.items?.mapNotNull { it.skuId } ?: emptyList()
                val callArr = skuIds.map { skuId -> interactor.storeCache.removeSkuFromCart(skuId, storeId) }
                PreferenceStore.setValue(PreferenceStore.PreferenceKey.StorePromoCodeKey, null)
                // concatArray runs the removals one after another in SKU order; with no SKUs it
                // completes at once.
                Completable.concatArray(*callArr.toTypedArray())
            }
            1 -> {
                val skuIds = (input as ValueHolder<ShoppingCartModel>).value?.items?.mapNotNull { it.skuId } ?: emptyList()
                if (skuIds.isEmpty()) {
                    // An empty cart returns at once, without a fetch: a holder with no cart,
                    // paired with false.
                    SingleJust(Pair(ValueHolder<ShoppingCartModel>(null), false))
                } else {
                    SingleFlatMap<List<ProductModel>, Any>(interactor.storeService.fetchProductsByIds(skuIds), CartSkuLookup(interactor, storeId, 2).resultAs())
                        .subscribeOn(interactor.scheduler.io())
                }
            }
            else -> {
                interactor.storeCache.addProductsToCart(storeId, input as List<ProductModel>)
            }
        }
    }
}
