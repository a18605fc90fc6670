/*
 * Routes checkout stream results to the checkout view, the location and order subjects and the
 * event logger, with kind picking the handler. The first when checks the input type for the kind.
 * A mismatched value fails with ClassCastException before any side effect, while null passes that
 * check. The second when acts on the value. Handlers that touch the view do nothing when
 * interactor.view is null, while kinds 4, 6 and 7 update subjects and the logger whatever the view
 * state.
 */
package app.checkout

import app.api.ValueHolder
import com.calnolix.calnolix.models.location.LocationModel
import com.calnolix.calnolix.models.purchaseOrder.PurchaseOrderModel
import com.calnolix.calnolix.models.salesOrder.SalesOrderModel
import com.calnolix.calnolix.models.shoppingCart.ShoppingCartModel
import com.calnolix.calnolix.modules.checkout.CheckoutData
import com.calnolix.calnolix.modules.checkout.CheckoutInteractor
import events.LocationSearchStore
import io.reactivex.rxjava3.functions.Consumer

class CheckoutConsumer(val interactor: CheckoutInteractor, val kind: Int) : Consumer<Any?> {
  override fun accept(d: Any?) {
    when (kind) {
      0 -> d as CheckoutData?
      1 -> d as Throwable?
      2 -> d as SalesOrderModel?
      3 -> d as Throwable?
      4 -> d as ValueHolder<*>?
      5 -> d as Pair<*, *>?
      6 -> d as PurchaseOrderModel?
      7 -> d as ValueHolder<*>?
      else -> d as Throwable?
    }
    when (kind) {
      0 -> {
        val view = interactor.view
        if (view != null) {
          // A null CheckoutData passes the nullable check above but fails this non-null cast,
          // though only when a view is attached.
          d as CheckoutData
          with(d) {
            view.placeOrder(purchaseOrder, user, clientSecret, distributionMethods, card, shippingOption)
          }
        }
      }
      1 -> {
        val view = interactor.view
        if (view != null) {
          view.showCheckoutError(d as Throwable)
        }
      }
      2 -> {
        val view = interactor.view
        if (view != null) {
          view.showOrderSuccess(d as SalesOrderModel)
        }
      }
      3 -> {
        val view = interactor.view
        if (view != null) {
          view.showOrderError(d as Throwable)
        }
      }
      4 -> {
        // Only a non-null location is published and logged; an empty holder is dropped here.
        val location = (d as ValueHolder<*>).value as LocationModel?
        if (location != null) {
          LocationSearchStore.selectedLocations.onNext(ValueHolder(location, null))
          interactor.eventLogger.setDeliveryLocation(location)
        }
      }
      5 -> {
        // Only the arrival of the pair matters: its type is checked and then the progress
        // indicator is hidden.
        d as Pair<*, *>
        val view = interactor.view
        if (view != null) {
          view.hideOrderProgress()
        }
      }
      6 -> {
        // The order is wrapped with the two-argument ValueHolder form, the same form used for
        // non-empty values elsewhere in this file.
        interactor.purchaseOrderSubject.onNext((d as PurchaseOrderModel).let { ValueHolder(it, null) })
      }
      7 -> {
        // The holder is forwarded unchanged, so an empty cart holder still reaches
        // shoppingCartSubject and setCartProperties receives null.
        d as ValueHolder<ShoppingCartModel>
        interactor.shoppingCartSubject.onNext(d)
        interactor.eventLogger.setCartProperties(d.value as ShoppingCartModel?)
      }
      else -> {
        val view = interactor.view
        if (view != null) {
          view.showOrderError(d as Throwable)
        }
      }
    }
  }
}
