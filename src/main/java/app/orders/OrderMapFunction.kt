/*
 * Turns a raw order into a Single holding its mapped model, or into the repository's
 * unknownErrorObservable() result when the mapper returns null. The kind fixed at construction
 * picks the mapper, so the input must be of the matching order class or the cast throws
 * ClassCastException.
 */
package app.orders

import com.calnolix.codegen.models.PurchaseOrder
import com.calnolix.codegen.models.SalesOrder
import com.calnolix.calnolix.models.purchaseOrder.PurchaseOrderMapper
import com.calnolix.calnolix.models.salesOrder.SalesOrderMapper
import io.reactivex.rxjava3.internal.operators.single.SingleJust
import io.reactivex.rxjava3.functions.Function

class OrderMapFunction(
  val repository: PaymentRepository,
  val kind: Int
) : Function<Any, Any> {

  // Kinds 0 and 1 map a sales order, any other kind a purchase order.
  override fun apply(t: Any): Any {
    return when (kind) {
      1, 0 -> {
        val model = SalesOrderMapper.mapFromJsonToModel(t as SalesOrder)
        if (model == null)
          repository.unknownErrorObservable()
        else SingleJust(model)
      }
      else -> {
        val model = PurchaseOrderMapper.mapFromJsonToModel(t as PurchaseOrder)

        if (model == null)
          repository.unknownErrorObservable()
        else SingleJust(model)
      }
    }
  }
}
