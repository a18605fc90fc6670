/*
 * Closed set of order detail navigation actions: selecting a sales order or a pickup location,
 * each carrying its model.
 */
package orderdetail

import app.mvp.Action
import com.calnolix.calnolix.models.pickupLocation.PickupLocationModel
import com.calnolix.calnolix.models.salesOrder.SalesOrderModel

sealed class OrderDetailAction : Action {
    class SelectSalesOrder(val salesOrder: SalesOrderModel) : OrderDetailAction()
    class SelectPickupLocation(val pickupLocation: PickupLocationModel): OrderDetailAction()
}
