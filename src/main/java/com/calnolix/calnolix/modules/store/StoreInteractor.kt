/*
 * Runs store, cart and location actions for a StoreDataCallback view. Each cart or location action
 * starts a repository call on the io scheduler, delivers on main, logs errors through
 * RxUtils.logErrors, and reports completion or failure to StoreInteractorRunnable and
 * StoreInteractorConsumer. onLocationIdSelected builds a long-lived stream: it either clears a
 * given store's cart or derives the store from cart-cleared events via StoreLocationFunction, then
 * combines each store with its live cart and today's nutrition target. Every subscription is added
 * to compositeDisposable, and the store stream is also kept in disposables so a new selection
 * cancels the old one. unregister releases the view and both sets.
 */
package com.calnolix.calnolix.modules.store

import app.store.callbacks.StoreActionListener
import app.store.callbacks.StoreDataCallback
import app.store.callbacks.StoreFetchConsumer
import app.store.callbacks.StoreInteractorConsumer
import app.store.callbacks.StoreInteractorRunnable
import app.store.callbacks.AddProductToCartRunnable
import app.store.callbacks.StoreLocationFunction
import app.store.callbacks.StoreStateCombiner
import app.addcard.ui.ErrorHandler
import app.di.BaseInteractor
import app.auth.AuthActions
import app.location3.LocationDataSource
import app.location3.LocationRepository
import app.renravo.RxUtils
import app.actions.ModelListMapper
import app.store2.CartRepository
import app.store2.StoreRepository
import io.reactivex.rxjava3.core.Observable
import com.calnolix.calnolix.models.nutritionTarget.NutritionTargetModel as Target
import app.api.ValueHolder
import com.calnolix.calnolix.models.location.LocationModel
import com.calnolix.calnolix.models.nutritionTarget.NutritionTargetModel
import com.calnolix.calnolix.models.product.ProductMapper
import com.calnolix.calnolix.models.product.ProductModel
import com.calnolix.calnolix.models.shoppingCart.ShoppingCartModel
import com.calnolix.calnolix.models.store.StoreModel
import kotlin.jvm.internal.Ref
import java.util.Date
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromSingle
import data.nutrition.NutritionProtocolCache
import io.reactivex.rxjava3.disposables.CompositeDisposable

class StoreInteractor(var view: StoreDataCallback?) : BaseInteractor(),
    StoreActionListener {

    /**
     * Each of these must be assigned before any action method runs; otherwise Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var storeCache: CartRepository
    lateinit var storeService: StoreRepository
    lateinit var cartService: AuthActions
    lateinit var locationCache: LocationRepository
    lateinit var productCache: LocationDataSource
    lateinit var nutritionProtocolCache: NutritionProtocolCache

    /**
     * Holds only the store stream from onLocationIdSelected. It is cleared there before a new
     * stream starts, so at most one such stream is live.
     */
    private val disposables = CompositeDisposable()

    /**
     * cart and nutritionTarget are null when the store or its id is null (see combineStore).
     */
    data class CombinedStore(
        val store: StoreModel?,
        val cart: ShoppingCartModel?,
        val location: LocationModel?,
        val nutritionTarget: NutritionTargetModel?
    )

    /**
     * Returns without doing anything if the product has no storeId or cannot be mapped to a line
     * item. doOnComplete runs AddProductToCartRunnable before the subscriber's completion
     * callback.
     */
    override fun onAddToCart(product: ProductModel) {
        val storeId = product.storeId ?: return
        val shoppingCartItem = ProductMapper.mapFromModelToLineItem(product) ?: return
        val addToCartObservable = storeCache.addCartItem(shoppingCartItem, storeId)
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.main())
        val disposable = RxUtils.logErrors(eventLogger, 22, addToCartObservable)
                .doOnComplete(AddProductToCartRunnable(this, product, 1))
                .subscribe(StoreInteractorRunnable(this, 3), StoreInteractorConsumer(this, 7))
        compositeDisposable.add(disposable)
    }

    /**
     * The item is removed by the id of the selected SKU, so a product with no selected SKU or no
     * storeId is ignored.
     */
    override fun onProductClick(product: ProductModel) {
        val storeId = product.storeId ?: return
        val lineItemId = product.selectedSku?.id ?: return
        val removeItemFromCart = storeCache.removeSkuFromCart(lineItemId, storeId)
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.main())
        val disposable = RxUtils.logErrors(eventLogger, 21, removeItemFromCart)
                .doOnComplete(AddProductToCartRunnable(this, product, 0))
                .subscribe(StoreInteractorRunnable(this, 2), StoreInteractorConsumer(this, 6))
        compositeDisposable.add(disposable)
    }

    /**
     * Unlike add and SKU removal, deletion has no doOnComplete step and goes straight to the
     * subscriber callbacks.
     */
    override fun onRemoveFromCart(product: ProductModel) {
        val storeId = product.storeId ?: return
        val shoppingCartItem = ProductMapper.mapFromModelToLineItem(product) ?: return
        val updateItemInCartObservable = storeCache.deleteCartItem(shoppingCartItem, storeId)
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.main())
        val disposable = RxUtils.logErrors(eventLogger, 20, updateItemInCartObservable)
                .subscribe(StoreInteractorRunnable(this, 1), StoreInteractorConsumer(this, 5))
        compositeDisposable.add(disposable)
    }

    override fun onLocationSelected(location: LocationModel) {
        // CompletableFromSingle discards the Single's saved value and only signals completion or
        // error.
        val updateLocationCompletable = CompletableFromSingle(locationCache.saveLocation(location))
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.main())
        val disposable = RxUtils.logErrors(eventLogger, 19, updateLocationCompletable)
                .subscribe(StoreInteractorRunnable(this, 0), StoreInteractorConsumer(this, 4))
        compositeDisposable.add(disposable)
    }

    override fun onLocationIdSelected(locationId: String?) {
        // The mutable box is shared by the StoreFetchConsumer instances in the chain, so they read
        // and write one flag; it starts as true.
        val isInternalChange = Ref.BooleanRef()
        isInternalChange.element = true

        disposables.clear()

        // The target is requested for the date at call time and reused for every combined emission
        // of this stream.
        val targetObservable = nutritionProtocolCache.observeTargetForDate(Date()).toObservable()

        // A non-null locationId is used as a store id: that store's cart is cleared, then each
        // distinct cart-cleared event refetches the store and maps it to a pair. The common tail
        // turns each pair into CombinedStore emissions. Errors are routed to StoreLocationFunction
        // for a fallback stream, and every result is delivered on main to StoreFetchConsumer.
        val disposable = (locationId?.let { storeId ->
            storeService
                .clearStoreCart(storeId)
                .andThen(storeCache.observeCartCleared())
                .distinctUntilChanged()
                .doAfterNext(StoreFetchConsumer(isInternalChange, this, 0))
                .flatMap<StoreModel> { storeService.fetchStore(storeId).toObservable() }
                .map(ModelListMapper.STORE_TO_PAIR)
                .subscribeOn(scheduler.io())
        }
        ?: run {
            // With no id, the store is derived from each distinct cart-cleared event through two
            // StoreLocationFunction steps.
            storeCache.observeCartCleared()
                .flatMap(StoreLocationFunction(this, 0))
                .distinctUntilChanged()
                .doAfterNext(StoreFetchConsumer(isInternalChange, this, 2))
                .flatMap(StoreLocationFunction(this, 1))
        })
            .flatMap<Any?> { combineStore(it, targetObservable) }
            .onErrorResumeNext(StoreLocationFunction(this, 2))
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.main())
            .doAfterNext(StoreInteractorConsumer(this, 1))
            .doOnError(ErrorHandler(eventLogger, 18))
            .subscribe(StoreFetchConsumer(isInternalChange, this, 1), StoreInteractorConsumer(this, 0))

        // Kept in both sets: compositeDisposable lets unregister stop it, and disposables lets the
        // next onLocationIdSelected cancel it.
        compositeDisposable.add(disposable)
        disposables.add(disposable)
    }

    /** The store of a (location, store) pair with its cart and today's target, again on every change. */
    private fun combineStore(pair: Any?, target: Observable<ValueHolder<Target>>): Observable<CombinedStore> {
        // The pair is read as (location, store); a non-Pair argument, or a component of the wrong
        // type in the casts below, throws ClassCastException.
        val (location, store) = pair as Pair<*, *>
        store as StoreModel?
        location as LocationModel?
        val storeId = store?.id
        // For example, a pair of a location and a store with a null id emits a single
        // CombinedStore(store, null, location, null) and completes.
        if (store == null || storeId == null) return Observable.just(CombinedStore(store, null, location, null))
        // Nothing is emitted until both the cart and the target have produced a value; after that,
        // either one changing emits a new combination.
        return Observable.combineLatest(storeCache.observeCart(storeId), target, StoreStateCombiner(store, location))
    }

    /**
     * clear disposes the subscriptions but keeps both sets usable, so actions run after unregister
     * can still subscribe.
     */
    override fun unregister() {
        view = null
        compositeDisposable.clear()
        disposables.clear()
    }
}
