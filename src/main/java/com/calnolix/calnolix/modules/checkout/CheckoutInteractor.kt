/*
 * Drives the checkout screen with RxJava streams. showStoreDetails combines the stored
 * distribution method, the chosen shipping option, a location, the user, cart line items and a
 * pickup location into a PurchaseOrderPayload, turns each payload into a purchase order, and emits
 * CheckoutData to CheckoutConsumer. The other show methods fetch carts and sales orders on the io
 * scheduler and deliver results on the main scheduler. Two disposable containers are shared:
 * disposables holds the live checkout stream and is cleared by showLoader, showStoreDetails,
 * showCard and unregister, while compositeDisposable receives every subscription and is cleared
 * here only by unregister. The lateinit repositories must be assigned before any show method runs.
 */
package com.calnolix.calnolix.modules.checkout

import actions.IgnoredErrorConsumer
import app.di.BaseInteractor
import app.checkout.CartSkuLookup
import app.checkout.CheckoutCallbacks
import app.checkout.CartLocationCallbacks
import app.checkout.CheckoutConsumer
import app.checkout.CheckoutFlowMapper
import app.checkout.CheckoutResultCallbacks
import app.checkout.LocationFallbackFunction
import app.checkout.OrderSubmitFunction
import app.checkout.UserCallbacks
import com.calnolix.calnolix.models.salesOrder.SalesOrderModel
import app.search.resultAs
import com.calnolix.calnolix.models.card.CardModel
import com.calnolix.calnolix.models.location.LocationModel
import com.calnolix.calnolix.models.pickupLocation.PickupLocationModel
import com.calnolix.calnolix.models.purchaseOrder.PurchaseOrderModel
import com.calnolix.calnolix.models.shippingOption.ShippingOptionModel
import com.calnolix.calnolix.models.shoppingCart.ShoppingCartModel
import com.calnolix.calnolix.models.shoppingCartItem.ShoppingCartItemModel
import com.calnolix.calnolix.models.store.StoreModel
import com.calnolix.calnolix.models.user.UserModel
import app.api.ValueHolder
import app.deeplink.EmbeddedClickListener
import app.checkout.distribution.FulfillmentType
import app.addcard.ui.ErrorHandler
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMap
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function6
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnError
import io.reactivex.rxjava3.subjects.BehaviorSubject
import app.checkout.PreferenceChanges
import app.checkout.PurchaseOrderFunction
import app.ixsavio.ResultMapper
import io.reactivex.rxjava3.core.Completable
import app.location3.LocationDataSource
import app.location3.LocationRepository
import app.orders.OrderRepository
import app.prefs.PreferenceStore
import app.store2.CartRepository
import app.store2.StoreRepository
import user.repository.UserRepository

class CheckoutInteractor(
    var view: CheckoutResultCallbacks?
) : BaseInteractor(),
    CheckoutCallbacks {

    lateinit var locationCache: LocationRepository
    lateinit var locationService: LocationDataSource

    lateinit var userCache: UserRepository

    lateinit var storeCache: CartRepository
    lateinit var storeService: StoreRepository

    lateinit var paymentService: OrderRepository

    /**
     * Starts with an empty ValueHolder so the combineLatest in showStoreDetails can emit before
     * any shipping option is chosen, since combineLatest waits for every source to emit at least
     * once.
     */
    private val shippingOptionSubject =
        BehaviorSubject.createDefault(ValueHolder<ShippingOptionModel>(null))
    /**
     * Holds an empty ValueHolder until a purchase order is stored, and showCard throws if it is
     * read in that state.
     */
    internal val purchaseOrderSubject =
        BehaviorSubject.createDefault(ValueHolder<PurchaseOrderModel>(null))
    /**
     * showCard reads this cart and hands it to EmbeddedClickListener even when the holder is
     * empty.
     */
    internal val shoppingCartSubject =
        BehaviorSubject.createDefault(ValueHolder<ShoppingCartModel>(null))

    /**
     * Kept apart from the inherited compositeDisposable so the checkout stream can be cancelled
     * without dropping other requests.
     */
    private val disposables = CompositeDisposable()

    /**
     * Chains two flatMaps: CartSkuLookup maps the fetched cart to a pair of the cart and a
     * Boolean, then pickupSelectionMapper reduces the pair back to a cart holder. The result is
     * cold, so nothing is fetched until a caller subscribes, and CheckoutConsumer runs after each
     * emitted cart.
     */
    private fun fetchCart(storeId: String): Observable<ValueHolder<ShoppingCartModel>> {
        val cartSingle = storeCache.fetchShoppingCart(storeId)
        val cartLookup = CartSkuLookup(this, storeId, 1)
        val cartPair = SingleFlatMap<ValueHolder<ShoppingCartModel>, Pair<ValueHolder<ShoppingCartModel>, Boolean>>(cartSingle, cartLookup.resultAs())
        return SingleFlatMap<Pair<ValueHolder<ShoppingCartModel>, Boolean>, ValueHolder<ShoppingCartModel>>(cartPair, ResultMapper.pickupSelectionMapper.resultAs()).toObservable()
            .doAfterNext(CheckoutConsumer(this, 7))
    }

    override fun showLoader() {
        // Clearing only disposables cancels the checkout stream from showStoreDetails, while
        // requests held only in compositeDisposable keep running.
        disposables.clear()
    }

    override fun showShippingOption(model: ShippingOptionModel?) {
        shippingOptionSubject.onNext(ValueHolder(model))
    }

    override fun showPurchaseOrder(purchaseOrder: PurchaseOrderModel) {
        val storeId = purchaseOrder.storeId ?: ""

        // This stays cold and runs only if OrderSubmitFunction, which receives it, subscribes to
        // it while mapping the fetched sales order.
        val cartCompletable = fetchCart(storeId).flatMapCompletable(CartSkuLookup(this, storeId, 0).resultAs())
        val salesOrderSingle = paymentService.fetchSalesOrder(purchaseOrder.id).subscribeOn(scheduler.io())
        val subscriptions = compositeDisposable
        val submitFunction = OrderSubmitFunction(cartCompletable, 0)
        val orderSingle = SingleFlatMap<SalesOrderModel, SalesOrderModel>(salesOrderSingle, submitFunction.resultAs()).subscribeOn(scheduler.io()).observeOn(scheduler.main())
        val logger = eventLogger
        val errorHandler = ErrorHandler(logger, 16)
        // Wrapping the scheduled single means ErrorHandler logs a failure before the onError
        // consumer receives it.
        val loggedSingle = SingleDoOnError(orderSingle, errorHandler)
        val onSuccess = CheckoutConsumer(this, 2)
        val onError = CheckoutConsumer(this, 3)
        val observer = ConsumerSingleObserver(onSuccess, onError)
        loggedSingle.subscribe(observer)
        subscriptions.add(observer)
    }

    override fun showPaymentMethod(method: FulfillmentType) {

        // Writes the key that showStoreDetails reads at start and hands to PreferenceChanges.
        PreferenceStore.setValue(
            PreferenceStore.PreferenceKey.DistributionMethodKey,
            method
        )
    }

    override fun showStore(store: StoreModel) {

        // A null store id is sent as an empty string, and CheckoutFlowMapper turns the cart into a
        // pair of the cart and a list.
        val cartAndMenuItemsSingle =
            storeCache.fetchShoppingCart(store.id ?: "").flatMap<Pair<ShoppingCartModel?, List<*>>>(CheckoutFlowMapper(this, 0).resultAs())
        val subscriptions = compositeDisposable
        val scheduledSingle = cartAndMenuItemsSingle.subscribeOn(scheduler.io()).observeOn(scheduler.main())
        val logger = eventLogger
        val disposable = scheduledSingle.doOnError(ErrorHandler(logger, 17))
            .subscribe(CartLocationCallbacks.cartConsumer, IgnoredErrorConsumer.instance)
        // Kept only in compositeDisposable, so showLoader and showCard do not cancel it. Errors
        // are logged and then ignored.
        subscriptions.add(disposable)
    }

    override fun showStoreDetails(store: StoreModel) {

        // Cancels any earlier checkout stream so that repeated calls do not leave two combined
        // streams emitting.
        disposables.clear()

        // startWithItem supplies the currently stored method at once, so combineLatest has a first
        // value. Later values come from PreferenceChanges on the same key.
        val distributionMethodObservable = Observable.create(
            PreferenceChanges(
                PreferenceStore.PreferenceKey.DistributionMethodKey
            )
        ).startWithItem(
            ValueHolder(
                PreferenceStore.getValue(
                    PreferenceStore.PreferenceKey.DistributionMethodKey
                )
            )
        )

        // Read once per call, so a promo code stored later is not used until showStoreDetails runs
        // again.
        val s = PreferenceStore
            .getValue(
                PreferenceStore.PreferenceKey.StorePromoCodeKey
            )

        val currentLocationSingle = locationService.getCurrentLocation()

        // The primary location goes to LocationFallbackFunction together with the current-location
        // Single, which stays cold unless that function subscribes to it.
        val locationSingle = locationCache
            .fetchPrimaryLocation()
            .flatMap<ValueHolder<LocationModel>>(LocationFallbackFunction(currentLocationSingle, 0).resultAs())

        val trackedLocationSingle = locationSingle.doOnSuccess(CheckoutConsumer(this, 4))
        val locationObservable = trackedLocationSingle.toObservable()
        // Both combineLatest calls below subscribe to this observable, so its source is subscribed
        // twice.
        val userObservable = userCache.fetchUsers().toObservable()
        // A missing cart or missing items give an empty list, so lineItems is never null.
        val lineItemsObservable = fetchCart(store.id ?: "").map { it.value?.items.orEmpty() }
        val pickupLocationObservable = storeCache
            .fetchPrimaryPickupLocation(store.id ?: "")
            .toObservable()

        // Each Single-based source emits only once. After the first payload, only
        // distributionMethodObservable and shippingOptionSubject can trigger another one.
        val payloadObservable = Observable.combineLatest(
            distributionMethodObservable,
            shippingOptionSubject,
            locationObservable,
            userObservable,
            lineItemsObservable,
            pickupLocationObservable,
            Function6 { t1, t2, t3, t4, t5, t6 ->
                val map6 = t6 as ValueHolder<PickupLocationModel>
                // Each holder may contain null. When the shipping option or its distributionMethod
                // is null, the stored preference becomes the payload's method.
                val map5 = t5 as List<ShoppingCartItemModel>
                val map4 = t4 as ValueHolder<UserModel>
                val map3 = t3 as ValueHolder<LocationModel>
                val map2 = t2 as ValueHolder<ShippingOptionModel>
                val map = t1 as ValueHolder<FulfillmentType>
                // The shipping option's distribution method wins over the stored preference
                PurchaseOrderPayload(
                    distributionMethod = map2.value?.distributionMethod
                        ?: map.value, shippingOption = map2.value,
                    deliveryLocation = map3.value,
                    user = map4.value,
                    pickupLocation = map6.value,
                    lineItems = map5,
                    promoCode = s
                )
            })

        // flatMap keeps earlier PurchaseOrderFunction streams running and merges their results,
        // each a pair of a purchase order and the payload that produced it.
        val purchaseOrderObservable = payloadObservable.flatMap(PurchaseOrderFunction(this, store))

        // Each new purchase order is paired with the latest user. The shipping option comes from
        // the payload rather than the purchase order.
        val checkoutObservable = Observable.combineLatest(purchaseOrderObservable, userObservable, BiFunction { t1, t2 ->
            val pair = t1 as Pair<PurchaseOrderModel, PurchaseOrderPayload>
            val userHolder = t2 as ValueHolder<UserModel>
            val purchaseOrder = pair.first
            CheckoutData(
                purchaseOrder = purchaseOrder,
                user = userHolder.value,
                card = purchaseOrder.defaultCard,
                shippingOption = pair.second.shippingOption,
                clientSecret = purchaseOrder.clientSecret,
                distributionMethods = purchaseOrder.distributionMethods ?: emptyList()
            )
        }).subscribeOn(scheduler.io()).observeOn(scheduler.main())

        val logger = eventLogger
        // ErrorHandler logs a failure before CheckoutConsumer handles it. The stream ends after an
        // error, so only another showStoreDetails call restarts it.
        val disposable = checkoutObservable.doOnError(
            ErrorHandler(
                logger,
                15
            )
        ).subscribe(CheckoutConsumer(this, 0), CheckoutConsumer(this, 1))
        // Held in both containers, so either one being cleared disposes the stream.
        disposables.add(
            disposable
        )
        compositeDisposable.add(
            disposable
        )
    }

    override fun showCard(card: CardModel) {
        // Both ids are force-unwrapped, so this throws NullPointerException when no purchase order
        // is held or the card has no id.
        val purchaseOrderId = purchaseOrderSubject.value?.value?.id!!
        val storeId = shoppingCartSubject.value?.value
        val cardId = card.id!!

        // Stops the live checkout stream so it cannot emit while this card's sales order is
        // requested.
        disposables.clear()

        val salesOrderSingle = paymentService.fetchSalesOrderByIds(cardId, purchaseOrderId)
        val orderMapper = CheckoutFlowMapper(this, 2)
        val orderSingle = SingleFlatMap<SalesOrderModel, SalesOrderModel>(salesOrderSingle, orderMapper.resultAs())

        val subscriptions = compositeDisposable

        val scheduledSingle = orderSingle.subscribeOn(scheduler.io()).observeOn(scheduler.main())
        val logger = eventLogger
        val errorHandler = ErrorHandler(logger, 19)
        val loggedSingle = SingleDoOnError(scheduledSingle, errorHandler)
        // On success, EmbeddedClickListener gets the cart read above, which may be null.
        val onSuccess = EmbeddedClickListener(this, storeId)
        val onError = CheckoutConsumer(this, 8)
        val observer = ConsumerSingleObserver(onSuccess, onError)
        loggedSingle.subscribe(observer)
        subscriptions.add(observer)
    }

    override fun showStoreSelection(store: StoreModel) {
        // Follows the same flow as showStore, but uses a different mapper and CheckoutConsumer as
        // the success handler.
        val cartAndMenuItemsSingle =
            storeCache.fetchShoppingCart(store.id ?: "").flatMap<Pair<ShoppingCartModel?, List<*>>>(CheckoutFlowMapper(this, 1).resultAs())
        val subscriptions = compositeDisposable
        val scheduledSingle = cartAndMenuItemsSingle.subscribeOn(scheduler.io()).observeOn(scheduler.main())
        val logger = eventLogger
        val disposable =
            scheduledSingle.doOnError(ErrorHandler(logger, 18)).subscribe(CheckoutConsumer(this, 5), UserCallbacks.onErrorIgnored)
        subscriptions.add(disposable)
    }

    override fun unregister() {
        // The view is dropped first. Clearing both containers then disposes every subscription
        // this class added.
        view = null
        compositeDisposable.clear()
        disposables.clear()
    }
}
