/*
 * Loaded, which carries a SalesOrderModel, is the only subtype of SalesOrderState.
 */
package app.checkout.summary

import com.calnolix.calnolix.models.salesOrder.SalesOrderModel

sealed class SalesOrderState {
  class Loaded(
    val salesOrder: SalesOrderModel
  ) : SalesOrderState()
}
