/*
 * Loads products and changes cart entries on the io scheduler, then hands results to the nullable
 * view on the main scheduler. Each method builds an Rx chain from storeService (product fetch,
 * store cart clearing) or storeCache (cart item reads and writes), logs errors through eventLogger
 * and adds the subscription to compositeDisposable. Both lateinit repositories must be assigned
 * before any request method runs. After unregister the view is null and the composite is disposed,
 * so no callback reaches a view again.
 */
package com.calnolix.calnolix.modules.menuItemDetail

import menuitemdetail.CartItemActions
import menuitemdetail.MenuItemDetailCallbacks
import com.calnolix.calnolix.models.product.ProductModel
import com.calnolix.calnolix.models.shoppingCartItem.ShoppingCartItemModel
import app.di.BaseInteractor
import app.analytics.AnalyticsEvent
import app.api.ValueHolder as SafeLet
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction
import app.store2.CartRepository
import app.store2.StoreRepository

/**
 * view is a nullable var so unregister can clear it; every callback goes through ?., so results
 * arriving later are dropped.
 */
class MenuItemDetailInteractor(var view: MenuItemDetailCallbacks?) :
        BaseInteractor(), CartItemActions {

    lateinit var storeService: StoreRepository
    lateinit var storeCache: CartRepository

    /**
     * A null productId is sent to fetchProduct as "". The view is notified inside doOnSuccess, so
     * the success consumer stays empty. An exception thrown there still goes to doOnError and
     * onLoadFailed.
     */
    fun fetchMenuItemForLineItem(lineItem: ShoppingCartItemModel) {
        compositeDisposable.add(
                storeService
                        .fetchProduct(lineItem.productId ?: "")
                        .subscribeOn(scheduler.io())
                        .observeOn(scheduler.main())
                        .doOnSuccess {
                            // The quantity comes from the passed line item, not from the fetched
                            // product.
                            it.selectedSku?.quantity = lineItem.quantity
                            view?.onProductLoaded(it)
                        }
                        .doOnError(eventLogger::logError)
                        .subscribe({ }, { view?.onLoadFailed(it) })
        )
    }

    /**
     * Writes lineItem with addCartItem under its storeId and reports onProductAdded. Failures go
     * to onAddToCartFailed.
     */
    override fun removeItem(lineItem: ShoppingCartItemModel) {
        compositeDisposable.add(
                storeCache
                        .addCartItem(lineItem, lineItem.storeId ?: "")
                        .subscribeOn(scheduler.io())
                        .observeOn(scheduler.main())
                        .doOnError(eventLogger::logError)
                        .subscribe({ view?.onProductAdded() }, { view?.onAddToCartFailed(it) })
        )
    }

    /**
     * Runs the same steps as fetchMenuItemForLineItem: fetch, copy the quantity, then report
     * onProductLoaded or onLoadFailed.
     */
    fun fetchMenuItemForLineItemEdit(lineItem: ShoppingCartItemModel) {
        compositeDisposable.add(
                storeService
                        .fetchProduct(lineItem.productId ?: "")
                        .subscribeOn(scheduler.io())
                        .observeOn(scheduler.main())
                        .doOnSuccess { it.selectedSku?.quantity = lineItem.quantity; view?.onProductLoaded(it) }
                        .doOnError(eventLogger::logError)
                        .subscribe({ }, { view?.onLoadFailed(it) })
        )
    }

    /**
     * andThen subscribes to addition only after removal completes. An error in the removal skips
     * the addition and reaches onUpdateFailed.
     */
    override fun updateItem(oldItemId: String, newItem: ShoppingCartItemModel) {
        val removal =
                storeCache.removeSkuFromCart(
                        oldItemId,
                        newItem.storeId ?: ""
                )
        val addition =
                storeCache.addCartItem(newItem, newItem.storeId ?: "")
        compositeDisposable.add(
                removal
                        .andThen(addition)
                        .subscribeOn(scheduler.io())
                        .observeOn(scheduler.main())
                        .doOnError(eventLogger::logError)
                        .subscribe({ view?.onCartRefreshed() }, { view?.onUpdateFailed(it) })
        )
    }

    /**
     * fetchCartItem yields a holder whose value may be null. With no stored entry the removal is
     * an empty Completable, so the addition still runs. Success is reported as onFavoritesUpdated.
     */
    override fun addItem(lineItem: ShoppingCartItemModel) {
        // The cart entry already stored for this SKU is removed before the edited one is added.
        val removal =
                storeCache
                        .fetchCartItem(lineItem.skuId ?: "", lineItem.storeId ?: "")
                        .flatMapCompletable { cartItem ->
                            cartItem.value?.let {
                                // The stored item's own skuId and storeId are used here, not the
                                // ones from lineItem.
                                storeCache.removeSkuFromCart(it.skuId ?: "", it.storeId ?: "")
                            } ?: Completable.complete()
                        }
        val addition =
                storeCache
                        .addCartItem(lineItem, lineItem.storeId ?: "")
        compositeDisposable.add(
                removal
                        .andThen(addition)
                        .subscribeOn(scheduler.io())
                        .observeOn(scheduler.main())
                        .doOnError(eventLogger::logError)
                        .subscribe({ view?.onFavoritesUpdated() }, { view?.onSaveFailed(it) })
        )
    }

    /**
     * If lineItemId is given but vendorId is null, the method returns before subscribing to
     * anything, so the view gets no callback.
     */
    override fun showMessage(menuItemId: String, lineItemId: String?, vendorId: String?) {
        // Without a line item only the product is loaded; with one, the cart item's selections are merged in.
        val productNotification =
                if (lineItemId == null)
                    storeService.fetchProduct(menuItemId).map { it }
                else if (vendorId != null)
                    // zip emits only when both the cart item and the product succeed. Either one
                    // failing ends in onLoadFailed.
                    Single.zip(
                            storeCache.fetchCartItem(lineItemId, vendorId),
                            storeService.fetchProduct(menuItemId),
                            CartItemProductMerger<SafeLet<ShoppingCartItemModel>, ProductModel, ProductModel>()
                    )
                else return
        // With a vendorId, clearStoreCart must complete before the product is fetched. Its failure
        // skips the fetch.
        val setPrimaryStore =
                if (vendorId == null) Completable.complete() else storeService.clearStoreCart(vendorId)
        compositeDisposable.add(
                setPrimaryStore
                        .andThen(productNotification)
                        .subscribeOn(scheduler.io())
                        .observeOn(scheduler.main())
                        .doOnSuccess { eventLogger.track(AnalyticsEvent.ProductViewedEvent(it, it.selectedSku?.price)) }
                        .doOnError(eventLogger::logError)
                        .subscribe({ view?.onProductLoaded(it) }, { view?.onLoadFailed(it) })
        )
    }

    /**
     * Removes this line item's SKU from its store's cart. Null ids become "". The result is
     * reported as onDetailsClosed or onRemoveFailed.
     */
    override fun openItemDetail(lineItem: ShoppingCartItemModel) {
        compositeDisposable.add(
                storeCache
                        .removeSkuFromCart(
                                lineItem.skuId ?: "",
                                lineItem.storeId ?: ""
                        )
                        .subscribeOn(scheduler.io())
                        .observeOn(scheduler.main())
                        .doOnError(eventLogger::logError)
                        .subscribe({ view?.onDetailsClosed() }, { view?.onRemoveFailed(it) })
        )
    }

    /**
     * A disposed CompositeDisposable disposes anything added later, so this interactor cannot
     * start new requests afterwards.
     */
    override fun unregister() {
        view = null
        compositeDisposable.dispose()
    }

    /**
     * Applies the cart item's size, option values and quantity to the fetched product.
     */
    class CartItemProductMerger<T1, T2, R> : BiFunction<SafeLet<ShoppingCartItemModel>, ProductModel, ProductModel> {
        /**
         * A null holder value returns the product unchanged.
         */
        override fun apply(lineItem: SafeLet<ShoppingCartItemModel>, product: ProductModel): ProductModel {

            lineItem.value?.let {
                // Keeps the product's current size when the cart item has none.
                product.selectedSize = it.size ?: product.selectedSize
                // For each product option this takes the first cart option value listed in that
                // option's values. For example, with option id "o1", values [S, M] and cart value
                // M, the result is {o1: M}. Options with no match or a null id are dropped, and
                // null options give an empty map.
                val optionValues =
                        product.options
                                ?.mapNotNull { option ->
                                    val selectedValue =
                                            it.optionValues?.find { value ->
                                                option.values?.contains(value.value) ?: false
                                            }
                                    selectedValue?.value?.let { value ->
                                        option.id?.to(value)
                                    }
                                }
                                ?.toMap() ?: emptyMap()
                // Replaces the whole previous selection instead of merging into it.
                product.selectedOptionValues = optionValues
                // Uses a quantity of 1.0 when the cart item has none. Nothing is set if
                // selectedSku is null.
                product.selectedSku?.quantity = (it.quantity ?: 1.0)
            }

            // The same product instance is changed in place and returned.
            return product
        }
    }
}
