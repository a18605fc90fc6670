/*
 * Maps checkout stream items to the next asynchronous step, chosen by idx. For idx 0 and 1 it
 * takes the cart from a holder, fetches products for its SKU ids on the io scheduler and pairs the
 * result with the cart. Any other idx treats the input as a placed sales order and clears it from
 * the store cart cache before re-emitting it.
 */
package app.checkout

import com.calnolix.calnolix.models.salesOrder.SalesOrderModel
import com.calnolix.calnolix.models.shoppingCart.ShoppingCartModel
import com.calnolix.calnolix.modules.checkout.CheckoutInteractor
import app.api.ValueHolder
import app.prefs.PreferenceStore
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.completable.CompletableConcatIterable
import io.reactivex.rxjava3.internal.operators.single.SingleJust
import io.reactivex.rxjava3.internal.operators.single.SingleMap

class CheckoutFlowMapper(val interactor: CheckoutInteractor, val idx: Int) : Function<Any?, Any> {
  override fun apply(t: Any?): Any {
    when (idx) {
      0 -> {
        val cart = (t as ValueHolder<*>).value as ShoppingCartModel?

        val ids = (cart?.items)?.mapNotNull { it.skuId } ?: listOf()

        return SingleMap(
          interactor.storeService.fetchProductsByIds(ids),
          CartItemsPairer(
            cart, 0
          )
        ).subscribeOn(interactor.scheduler.io())

      }
      1 -> {
        val cart = (t as ValueHolder<*>).value as ShoppingCartModel?

        val ids = (cart?.items)?.mapNotNull { it.skuId } ?: listOf()

        return SingleMap(
          interactor.storeService.fetchProductsByIds(ids),
          CartItemsPairer(
            cart, 1
          )
        ).subscribeOn(interactor.scheduler.io())
      }
      else -> {
        val t = t as SalesOrderModel
        // A null storeId becomes an empty string rather than stopping the removals.
        val store = t.storeId ?: ""
        val promos = (t.lineItems)?.mapNotNull { it.id } ?: listOf()
        val calls = promos.map { interactor.storeCache.removeSkuFromCart(it, store) }
        // The promo code is cleared as soon as this branch runs, not after the removals finish.
        PreferenceStore.setValue(PreferenceStore.PreferenceKey.StorePromoCodeKey, null)

        // Removals run one after another. onErrorComplete turns a failure into completion, so the
        // remaining removals are skipped but the order is still emitted.
        return CompletableConcatIterable(calls)
            .onErrorComplete()
            .andThen(SingleJust(t))
      }
    }  }
}
