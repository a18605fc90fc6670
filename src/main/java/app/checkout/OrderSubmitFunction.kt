/*
 * Runs the held Completable and then emits the input. Kind 0 ignores any error from it and emits
 * the sales order. Other kinds pass its error on and emit the map.
 */
package app.checkout

import com.calnolix.calnolix.models.salesOrder.SalesOrderModel
import io.reactivex.rxjava3.internal.operators.single.SingleJust
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function

class OrderSubmitFunction(val single: Completable, val kind: Int) : Function<Any, Any> {
    override fun apply(input: Any): Any {
        return when (kind) {
            0 -> {
                val salesOrder = input as SalesOrderModel
                single.onErrorComplete().andThen(SingleJust(salesOrder))
            }
            else -> {
                val numMessages = input as Map<*, *>
                single.andThen(SingleJust(numMessages))
            }
        }
    }
}
