/*
 * Loads a store's cart and store details with RxJava and removes cart items, delivering results
 * through CartInteractorConsumer and EventDispatcher. Every subscription goes into
 * compositeDisposable, which unregister disposes after clearing the presenter. storeService and
 * storeCache are lateinit and must be assigned before the methods that read them.
 */
package com.calnolix.calnolix.modules.cart

import app.addcard.ui.ErrorHandler
import app.di.BaseInteractor
import app.search.DeferredActionRunnable
import app.search.EventDispatcher
import app.store2.CartRepository
import app.store2.StoreRepository
import cart.CartCallbacks
import cart.CartInteractorConsumer
import cart.CartInteractorMapper
import cart.CartStoreView
import com.calnolix.calnolix.models.shoppingCartItem.ShoppingCartItemModel
import com.calnolix.calnolix.models.store.StoreModel
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import app.api.ValueHolder
import com.calnolix.calnolix.models.shoppingCart.ShoppingCartModel
import app.search.resultAs
import io.reactivex.rxjava3.kotlin.Singles

class CartInteractor(presenter: CartCallbacks?) : BaseInteractor(), CartStoreView {

    var presenter: CartCallbacks? = presenter
    lateinit var storeService: StoreRepository
    lateinit var storeCache: CartRepository
    override fun showStoreCart(storeId: String, model: StoreModel?) {

        // A supplied model is reused through Single.just, and only a null model triggers a fetch,
        // so storeService is read only then. The subscribeOn(io) binds to that fetch alone,
        // because the elvis operator has lower precedence than the call chain.
        val legacyStoreSingle = model?.let { Single.just(it) }
                ?: storeService.fetchStore(storeId)
                .subscribeOn(scheduler.io())

        // CartInteractorMapper turns the fetched cart into a pair of the cart holder and a
        // Boolean, and consumer 0 sees that pair before the zip does.
        val legacyCartSingle = storeCache.fetchShoppingCart(storeId)
                .flatMap(CartInteractorMapper(this, storeId, 0).resultAs<ValueHolder<ShoppingCartModel>, SingleSource<Pair<ValueHolder<ShoppingCartModel>, Boolean>>>())
                .doOnSuccess(CartInteractorConsumer(this, 0))

        // Singles.zip waits for both Singles and emits Pair(cart pair, store) to consumer 1 on the
        // main scheduler. If either fails, the error passes through ErrorHandler and then reaches
        // consumer 2.
        compositeDisposable.add(
                Singles.zip(
                        legacyCartSingle, legacyStoreSingle
                ).subscribeOn(scheduler.io())
                .observeOn(scheduler.main())
                .doOnError(ErrorHandler(eventLogger, 12))
                .subscribe(
                        CartInteractorConsumer(this, 1), CartInteractorConsumer(
                                this, 2
                        )
                )
        )
    }

    override fun unregister() {
        // Once disposed, a CompositeDisposable disposes anything added later at once, so calls
        // made after unregister cancel their own subscriptions.
        this.presenter = null
        compositeDisposable.dispose()
    }

    override fun removeItem(item: ShoppingCartItemModel) {
        // Items missing a storeId or skuId are skipped without any callback.
        val storeId = item.storeId?: return
        val skuId = item.skuId?: return
        // On completion, DeferredActionRunnable runs before EventDispatcher because doOnComplete
        // sits upstream of the subscriber; errors go through ErrorHandler, then consumer 3.
        compositeDisposable.add(
                storeCache.removeSkuFromCart(skuId, storeId)
                        .subscribeOn(scheduler.io())
                        .observeOn(scheduler.main())
                        .doOnError(ErrorHandler(eventLogger, 13))
                        .doOnComplete(DeferredActionRunnable(this, item))
                .subscribe(EventDispatcher(this), CartInteractorConsumer(this, 3))
        )
    }
}
