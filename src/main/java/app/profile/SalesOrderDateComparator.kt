package app.profile

import com.calnolix.calnolix.models.salesOrder.SalesOrderModel
import java.util.Date

/** Orders sales orders newest first; a missing creation date counts as now. */
class SalesOrderDateComparator<T> : Comparator<SalesOrderModel> {

    /**
     * lhs and rhs are swapped for descending order: an order created later sorts before an earlier
     * one.
     */
    override fun compare(lhs: SalesOrderModel, rhs: SalesOrderModel) =
            compareValuesBy(rhs, lhs) { it.createdAt ?: Date() }

}
