/*
 * Loads a store section together with the store's cart and the store itself, and runs add, remove
 * and delete operations on cart items. Each load uses combineLatest, so any later cart emission
 * re-emits the result with the last section and store. Work runs on the io scheduler and results
 * arrive on the main scheduler. Every subscription goes into compositeDisposable, which unregister
 * clears while also dropping the presenter. Both lateinit repositories must be assigned before any
 * method runs.
 */
package com.calnolix.calnolix.modules.storeDetail

import com.calnolix.calnolix.models.product.ProductMapper
import com.calnolix.calnolix.models.product.ProductModel
import com.calnolix.calnolix.models.shoppingCart.ShoppingCartModel
import com.calnolix.calnolix.models.shoppingCartItem.ShoppingCartItemModel
import com.calnolix.calnolix.models.store.StoreModel
import com.calnolix.calnolix.models.storeSection.StoreSectionModel
import app.api.ValueHolder
import app.di.BaseInteractor
import app.addcard.ui.ErrorHandler
import io.reactivex.rxjava3.core.Observable
import app.store2.CartRepository
import app.store2.StoreRepository
import app.state.AddProductToCartRunnable
import app.state.ProductActions
import app.state.StoreDetailCallbacks
import app.state.StoreDetailResultConsumer
import app.state.StoreDetailViewRunnable
import io.reactivex.rxjava3.functions.BiFunction
import app.renravo.RxUtils

class StoreDetailInteractor(var presenter: StoreDetailCallbacks?) :
    BaseInteractor(), ProductActions {

    /**
     * Reading this or storeService before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var storeCache: CartRepository
    lateinit var storeService: StoreRepository

    /**
     * title is the section's title on the showQuantityDialog path and null on the showSkuDialog
     * path.
     */
    data class StoreDetail(
        val storeSection: StoreSectionModel,
        val cart: ShoppingCartModel?,
        val title: String?
    )

    internal class StoreSectionCartCombiner : BiFunction<StoreSectionModel, ValueHolder<ShoppingCartModel>, StoreDetail> {
        override fun apply(
            storeSection: StoreSectionModel,
            cart: ValueHolder<ShoppingCartModel>
        ): StoreDetail = StoreDetail(storeSection, cart.value, storeSection.title)
    }

    internal class CategoryCartCombiner : BiFunction<StoreSectionModel, ValueHolder<ShoppingCartModel>, StoreDetail> {
        override fun apply(
            storeSection: StoreSectionModel,
            cart: ValueHolder<ShoppingCartModel>
        ): StoreDetail = StoreDetail(storeSection, cart.value, null)
    }

    // Without a store there is no cart, so an empty holder is emitted
    fun loadCartState(storeId: String?): Observable<ValueHolder<ShoppingCartModel>> {
        val cartState = if (storeId == null) {
            Observable.just(ValueHolder<ShoppingCartModel>(null))
        } else {
            storeCache.observeCart(storeId)
        }
        // doAfterNext runs the consumer after each holder has been passed downstream, so it sees
        // every cart update.
        return cartState.doAfterNext(StoreDetailResultConsumer(this, 7))
    }

    override fun showProduct(product: ProductModel) {
        // A product without a store id or a selected sku is ignored silently, and nothing is
        // subscribed.
        val storeId: String = product.storeId ?: return
        val skuId: String = product.selectedSku?.id ?: return

        val op = RxUtils.logEvent(eventLogger, 26, storeCache.removeSkuFromCart(skuId, storeId)
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.main()))

        // doOnComplete runs the AddProductToCartRunnable step once the removal completes, before
        // the completion callback given to subscribe.
        val subscription = op
                .doOnComplete(AddProductToCartRunnable(this, product, 1))
                .subscribe(
                        StoreDetailViewRunnable(this, 1),
                        StoreDetailResultConsumer(this, 8))

        // Kept so that unregister can cancel the removal if the screen goes away first.
        compositeDisposable.add(subscription)
    }

    override fun showSkuDialog(categoryId: String, storeId: String?, store: StoreModel?) {
        val fetchCategory = storeService.fetchStoreSection(categoryId).toObservable()
        val loadCart = loadCartState(storeId)
        // Emits only after both the section and the cart have emitted. After that, each new cart
        // holder re-emits with the last fetched section.
        val combinedResults = Observable.combineLatest(fetchCategory, loadCart, CategoryCartCombiner())

        // The store comes from the argument first, then from fetchStore, then an error. For
        // example, with store null and storeId "s1", fetchStore("s1") is used. If both are null,
        // the whole combined stream fails, even though loadCartState still emits an empty holder.
        val loadStore = store?.let {
            Observable.just(it)
        } ?: storeId?.let {
            storeService
                    .fetchStore(it)
                    .toObservable()
                    .subscribeOn(scheduler.io())
        } ?: Observable.error(Error("storeId is null"))

        // Pairs every section/cart update with the latest store
        val op = Observable.combineLatest(combinedResults, loadStore, BiFunction { args: StoreDetail, thisStore: StoreModel ->
            args to thisStore
        })
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.main())

        // doOnError runs the ErrorHandler before the error consumer is called, and doOnNext runs
        // before the onNext consumer for each pair.
        val subscription = op
                .doOnError(ErrorHandler(eventLogger, 24))
                .doOnNext(StoreDetailResultConsumer(this, 3))
                .subscribe(StoreDetailResultConsumer(this, 4), StoreDetailResultConsumer(this, 5))

        compositeDisposable.add(subscription)
    }

    override fun showQuantityDialog(sectionId: String, storeId: String?, store: StoreModel?) {
        val fetchSection = storeService.fetchStoreSectionById(sectionId).toObservable()
        val loadCart = loadCartState(storeId)
        // Unlike showSkuDialog, the section comes from fetchStoreSectionById and its title is kept
        // in StoreDetail.
        val combinedResults = Observable.combineLatest(fetchSection, loadCart, StoreSectionCartCombiner())

        val loadStore = store?.let {
            Observable.just(it)
        } ?: storeId?.let {
            storeService
                    .fetchStore(it)
                    .toObservable()
                    .subscribeOn(scheduler.io())
        } ?: Observable.error(Error("storeId is null"))

        // Pairs every section/cart update with the latest store
        val op = Observable.combineLatest(combinedResults, loadStore, BiFunction { args: StoreDetail, thisStore: StoreModel ->
            args to thisStore
        })
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.main())

        // doOnNext and doOnError react to different events, so their order here does not change
        // the sequencing.
        val subscription = op
                .doOnNext(StoreDetailResultConsumer(this, 0))
                .doOnError(ErrorHandler(eventLogger, 23))
                .subscribe(StoreDetailResultConsumer(this, 1), StoreDetailResultConsumer(this, 2))

        compositeDisposable.add(subscription)
    }

    /**
     * clear disposes every pending subscription but leaves the container usable, so later calls
     * can add new ones.
     */
    override fun unregister() {
        presenter = null
        compositeDisposable.clear()
    }

    override fun onIncreaseQuantity(product: ProductModel) {
        val storeId: String = product.storeId ?: return
        // If the product cannot be mapped to a cart line item, nothing is sent.
        val itemToAdd: ShoppingCartItemModel = ProductMapper.mapFromModelToLineItem(product) ?: return

        val op = RxUtils.logEvent(eventLogger, 25, storeCache.addCartItem(itemToAdd, storeId)
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.main()))

        val subscription = op
                .doOnComplete(AddProductToCartRunnable(this, product, 0))
                .subscribe(
                        StoreDetailViewRunnable(this, 0),
                        StoreDetailResultConsumer(this, 6))

        compositeDisposable.add(subscription)
    }

    override fun onDecreaseQuantity(product: ProductModel) {
        val storeId: String = product.storeId ?: return
        val lineItem: ShoppingCartItemModel = ProductMapper.mapFromModelToLineItem(product) ?: return

        // Unlike the other two mutations, there is no doOnComplete step here, so only the view
        // runnable runs on completion.
        val op = RxUtils.logEvent(eventLogger, 27, storeCache.deleteCartItem(lineItem, storeId)
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.main()))

        val subscription = op
                .subscribe(
                        StoreDetailViewRunnable(this, 2),
                        StoreDetailResultConsumer(this, 9))

        compositeDisposable.add(subscription)
    }
}
