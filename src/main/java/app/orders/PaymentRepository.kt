/*
 * Puts the payment REST API and Stripe's ephemeral-key endpoint behind the OrderRepository
 * interface, returning RxJava Singles and Completables. Most calls build a payload and send it
 * through paymentApi on the IO scheduler. Each response then passes through the shared HTTP error
 * mapping, and where a model is needed, conversion follows. Purchase orders and promo-code checks
 * first fetch the visitor id from userService and feed it into the request chain. Ephemeral keys
 * are requested at once, and the subscription is kept in a CompositeDisposable; results reach the
 * Stripe listener on the main thread.
 */
package app.orders

import user.repository.UserRemoteSource
import user.repository.UserRemoteSourceImpl

import com.calnolix.codegen.apis.PaymentApi
import com.calnolix.codegen.models.AddPaymentSourcePayload
import com.calnolix.codegen.models.CreatePurchaseOrderLineItemPayload
import com.calnolix.codegen.models.CreatePurchaseOrderPayload
import com.calnolix.codegen.models.CreateSalesOrderPayload
import com.calnolix.codegen.models.PaymentSourcePayload
import com.calnolix.codegen.models.VerifyPromoCodePayload
import com.calnolix.calnolix.apis.stripe.StripeApi
import com.calnolix.calnolix.models.card.CardModel
import com.calnolix.calnolix.models.location.LocationMapper
import com.calnolix.calnolix.models.location.LocationModel
import com.calnolix.calnolix.models.pickupLocation.PickupLocationMapper
import com.calnolix.calnolix.models.pickupLocation.PickupLocationModel
import com.calnolix.calnolix.models.purchaseOrder.PurchaseOrderModel
import com.calnolix.calnolix.models.salesOrder.SalesOrderModel
import com.calnolix.calnolix.models.shoppingCartItem.ShoppingCartItemModel
import com.calnolix.calnolix.models.user.UserModel
import com.stripe.android.EphemeralKeyProvider
import com.stripe.android.EphemeralKeyUpdateListener

import app.api.ValueHolder
import app.checkout.distribution.FulfillmentType
import app.actions.ModelListMapper
import app.actions.MixpanelAnalyticsTracker
import app.actions.VendorCallback
import app.deeplink.EmbeddedClickListener
import app.injection.ApiInjectable
import app.util.toZonedDateTime
import app.search.mapHttpErrorsObservable
import app.search.mapHttpErrorsSingle
import settings.CallbackHandler

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.core.Completable
import app.search.resultAs
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnError
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMap
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMapCompletable
import io.reactivex.rxjava3.internal.operators.single.SingleMap
import io.reactivex.rxjava3.internal.operators.single.SingleOnErrorReturn

/**
 * Also acts as Stripe's EphemeralKeyProvider, so the Stripe SDK can call createEphemeralKey on
 * this repository.
 */
class PaymentRepository : OrderRepository, ApiInjectable(), EphemeralKeyProvider {
    /**
     * Both APIs are lateinit, so any request made before they are assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var paymentApi: PaymentApi

    lateinit var stripeApi: StripeApi

    /**
     * Handed to VendorCallback when the visitor-id lookup in createPurchaseOrder fails.
     */
    val errorMapper = MixpanelAnalyticsTracker()
    /**
     * Holds ephemeral-key subscriptions so they can be disposed together.
     */
    private val disposables = CompositeDisposable()
    private val userService: UserRemoteSource = UserRemoteSourceImpl()

    /**
     * A null orderId is sent as an empty string. The response is converted to a SalesOrderModel
     * only after the HTTP error mapping.
     */
    override fun fetchSalesOrder(orderId: String?): Single<SalesOrderModel> =
            paymentApi.getSalesOrder(orderId ?: ""
            ).subscribeOn(Schedulers.io())
                .mapHttpErrorsObservable()
                .flatMap<SalesOrderModel>(OrderMapFunction(this, 0).resultAs())

    /**
     * Sends sourceId to the default-payment-source endpoint; the Completable finishes when that
     * request does.
     */
    override fun deleteSalesOrder(sourceId: String): Completable =
            paymentApi.setDefaultPaymentSource(PaymentSourcePayload(sourceId))
                .subscribeOn(Schedulers.io())
                .mapHttpErrorsSingle()

    /**
     * Creates a sales order from sourceId and orderId. The conversion runs before subscribeOn and
     * mapHttpErrorsObservable, so its failures also pass through the error mapping, unlike in
     * fetchSalesOrder.
     */
    override fun fetchSalesOrderByIds(sourceId: String, orderId: String): Single<SalesOrderModel> =
            paymentApi.createSalesOrder(CreateSalesOrderPayload(sourceId, orderId))
                .flatMap<SalesOrderModel>(OrderMapFunction(this, 1).resultAs())
                .subscribeOn(Schedulers.io())
                .mapHttpErrorsObservable()

    /**
     * Registers a new payment source built from token through addPaymentSource.
     */
    override fun cancelSalesOrder(token: String): Completable =
            paymentApi.addPaymentSource(AddPaymentSourcePayload(token)
            ).subscribeOn(Schedulers.io())
                .mapHttpErrorsSingle()

    /**
     * Returns nothing, so it subscribes right away. The version goes under the api_version key,
     * the request runs on IO, and the wrapper around keyUpdateListener gets the result on the main
     * thread.
     */
    override fun createEphemeralKey(apiVersion: String, keyUpdateListener: EphemeralKeyUpdateListener) {
        val apiParamMap = hashMapOf("api_version" to apiVersion)
        disposables.add(
            stripeApi.createEphemeralKey(apiParamMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(EmbeddedClickListener(keyUpdateListener, this), CallbackHandler(this))
        )
    }

    /**
     * Removes the payment source with id sourceId through deletePaymentSource.
     */
    override fun completeSalesOrder(sourceId: String): Completable =
            paymentApi.deletePaymentSource(PaymentSourcePayload(sourceId))
                .subscribeOn(Schedulers.io())
                .mapHttpErrorsSingle()


    /**
     * Builds the whole payload synchronously, then returns a Single that first resolves the
     * visitor id and flatMaps it into the order request. A null user leaves all four user fields
     * null.
     */
    override fun createPurchaseOrder(
        user: UserModel?,
        shimmerShippingAddress: LocationModel?,
        pickupLocation: PickupLocationModel?,
        fulfillmentType: FulfillmentType?,
        deliveryDistributionElementId: String?,
        lineItems: List<ShoppingCartItemModel>,
        shippingMethod: String?,
        prescriptionProfileId: String?,
        paymentSourceId: String?,
        signature: String?
    ): Single<PurchaseOrderModel> {
        val locationJson = LocationMapper.mapFromModelToJson(shimmerShippingAddress)
        val pickupLocationJson = PickupLocationMapper.mapFromModelToJson(pickupLocation)
        // Each cart item becomes one line item. Currency code, estimated date and size become null
        // when absent, and a present date is converted to ZonedDateTime.
        val shoppingCartItemJson = lineItems.map { shoppingCartItemModel ->
            CreatePurchaseOrderLineItemPayload(
                shoppingCartItemModel.currencyCode?.code,
                shoppingCartItemModel.estimatedDistributionDate?.let { it.toZonedDateTime() },
                shoppingCartItemModel.productId,
                shoppingCartItemModel.skuId,
                shoppingCartItemModel.price,
                shoppingCartItemModel.quantity,
                shoppingCartItemModel.size?.value
            )
        }

        // Arguments are positional, so their order must match the CreatePurchaseOrderPayload
        // constructor; the sixth is always null.
        val createPurchaseOrderPayload = CreatePurchaseOrderPayload(
            user?.firstName,
            user?.lastName,
            user?.phoneNumber,
            user?.stripeId,
            locationJson,
            null,
            fulfillmentType?.name,
            deliveryDistributionElementId,
            shoppingCartItemJson,
            signature,
            pickupLocationJson,
            shippingMethod,
            paymentSourceId,
            prescriptionProfileId
        )

        // Look up the device first; on failure go on with an empty value
        val deviceLookup = SingleOnErrorReturn(
            SingleDoOnError(
                SingleMap(userService.fetchVisitorId(), io.reactivex.rxjava3.functions.Function<String, ValueHolder<String>> { ValueHolder(it) }),
                VendorCallback(errorMapper, 4)
            ),
            null,
            ValueHolder(null)
        )
        // Wrapping the id in ValueHolder lets a failed lookup go on as ValueHolder(null), since
        // RxJava 3 Singles cannot emit null. The holder, with or without an id, is then passed to
        // the flatMap that yields the order.
        return SingleFlatMap(deviceLookup, com.contentful.java.cda.c_2(createPurchaseOrderPayload, this).resultAs())
    }


    /**
     * There is no fallback here: if fetchVisitorId fails, the Completable fails and the promo-code
     * payload is never sent.
     */
    override fun updateOrderStatus(promoCode: String, storeId: String): Completable {
        val payload = VerifyPromoCodePayload(promoCode, storeId)
        return SingleFlatMapCompletable(userService.fetchVisitorId(), com.contentful.java.cda.c_2(payload, this).resultAs())
    }

    /**
     * Fetches the stored payment sources and, after error mapping, converts the list to CardModels
     * with CARD_JSON_MAPPER.
     */
    override fun getCards(): Single<List<CardModel>> {
        return paymentApi.getPaymentSources()
            .subscribeOn(Schedulers.io())
            .mapHttpErrorsObservable()
            .map(ModelListMapper.CARD_JSON_MAPPER)
    }
}
