/*
 * Screen state; Loaded holds the sales order together with its store.
 */
package app.orderstatus.model

import com.calnolix.calnolix.models.salesOrder.SalesOrderModel
import com.calnolix.calnolix.models.store.StoreModel

sealed class ViewState {
    class Loaded(val salesOrder: SalesOrderModel, val store: StoreModel) : ViewState()
}
