/*
 * Maps one checkout snapshot to an observable of its priced order. The payment service creates a
 * purchase order for the store, and CheckoutConsumer with code 6 receives it first. The order is
 * then emitted paired with the payload that produced it.
 */
package app.checkout

import app.checkout.distribution.FulfillmentType
import com.calnolix.calnolix.models.purchaseOrder.PurchaseOrderModel
import com.calnolix.calnolix.models.store.StoreModel
import com.calnolix.calnolix.modules.checkout.CheckoutInteractor
import com.calnolix.calnolix.modules.checkout.PurchaseOrderPayload
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

/** Prices one checkout snapshot as a purchase order of the store, publishes it and pairs it with the snapshot. */
class PurchaseOrderFunction(private val interactor: CheckoutInteractor, private val store: StoreModel) :
    Function<PurchaseOrderPayload, ObservableSource<Pair<PurchaseOrderModel, PurchaseOrderPayload>>> {
    override fun apply(payload: PurchaseOrderPayload): ObservableSource<Pair<PurchaseOrderModel, PurchaseOrderPayload>> {
        // Only one location is sent. Delivery passes the delivery location with no pickup, and any
        // other method passes the pickup location with no delivery.
        val delivery = payload.distributionMethod == FulfillmentType.Delivery
        // The Stripe id and store id come from the store given at construction, not from the
        // payload. Pairing each order with its payload tells later steps which snapshot it was
        // priced from.
        return interactor.paymentService.createPurchaseOrder(
            payload.user,
            if (delivery) payload.deliveryLocation else null,
            if (delivery) null else payload.pickupLocation,
            payload.distributionMethod,
            payload.shippingOption?.id,
            payload.lineItems,
            payload.promoCode,
            store.stripeId,
            store.id,
            null
        ).toObservable()
            .doOnNext(CheckoutConsumer(interactor, 6))
            .map { Pair(it, payload) }
    }
}
