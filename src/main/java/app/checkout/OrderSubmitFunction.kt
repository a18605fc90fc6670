package app.checkout

import com.calnolix.calnolix.models.salesOrder.SalesOrderModel
import eu.f_2
import qt.b_2
import io.reactivex.rxjava3.functions.Function

/**
 * Kind 0 expects a SalesOrderModel and any other kind a Map; other input types throw.
 */
class OrderSubmitFunction(val single: b_2, val kind: Int) : Function<Any, Any> {
    override fun apply(input: Any): Any {
        return when (kind) {
            0 -> {
                val salesOrder = input as SalesOrderModel
                single.m().e(f_2(salesOrder))
            }
            else -> {
                val numMessages = input as Map<*, *>
                single.e(f_2(numMessages))
            }
        }
    }
}
