/*
 * Declares the order operations as RxJava types. Fetching a sales order or creating a purchase
 * order emits one model through a Single, and getCards emits one list of card models. Delete,
 * cancel, complete and status updates only signal success or failure through a Completable.
 */
package app.orders

import app.checkout.distribution.FulfillmentType
import com.calnolix.calnolix.models.card.CardModel
import com.calnolix.calnolix.models.location.LocationModel
import com.calnolix.calnolix.models.pickupLocation.PickupLocationModel
import com.calnolix.calnolix.models.purchaseOrder.PurchaseOrderModel
import com.calnolix.calnolix.models.salesOrder.SalesOrderModel
import com.calnolix.calnolix.models.shoppingCartItem.ShoppingCartItemModel
import com.calnolix.calnolix.models.user.UserModel
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface OrderRepository {

  /**
   * Unlike the other operations, it accepts a null order id; what then happens depends on the
   * implementation.
   */
  fun fetchSalesOrder(orderId: String?): Single<SalesOrderModel>

  fun deleteSalesOrder(orderId: String): Completable

  fun fetchSalesOrderByIds(orderId: String, customerId: String): Single<SalesOrderModel>

  fun cancelSalesOrder(orderId: String): Completable

  fun completeSalesOrder(orderId: String): Completable

  /**
   * Only the items are required; every other argument may be null.
   */
  fun createPurchaseOrder(
    user: UserModel?,
    address: LocationModel?,
    pickupAddress: PickupLocationModel?,
    fulfillmentType: FulfillmentType?,
    notes: String?,
    orderItems: List<ShoppingCartItemModel>,
    fingerPrintId: String?,
    paymentSessionId: String?,
    sourceId: String?,
    cardId: String?
  ): Single<PurchaseOrderModel>

  fun updateOrderStatus(orderId: String, status: String): Completable

  fun getCards(): Single<List<CardModel>>
}
