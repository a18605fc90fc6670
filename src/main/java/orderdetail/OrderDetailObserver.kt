/*
 * One observer class serves three values of the order detail fragment. For kind 0 it passes a
 * Boolean to setLoading, and for kind 1 a nullable titled button pair to applyHeaderState. Any
 * other kind treats the value as a list of CheckoutSection and turns each section into a Section
 * with a title header and one row model per item. The built groups go to the fragment in a
 * DispatchRunnable posted on the recycler view.
 */
package orderdetail

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.checkout.summary.CheckoutSection
import app.checkout.summary.SummaryRowState
import app.dispatch.DispatchRunnable
import app.sections.SectionTitleItem
import app.mvp.ComponentModels
import com.calnolix.calnolix.R
import com.calnolix.calnolix.modules.orderDetail.OrderDetailFragment
import com.xwray.groupie.Section
import orderdetail2.DetailRowModel
import orderdetail2.PaymentSummaryRowModel
import orderdetail2.QuantityRowModel

// kind selects which part of the fragment this observer updates
class OrderDetailObserver(
    private val fragment: OrderDetailFragment,
    private val kind: Int
) : Observer<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        when (kind) {
            // The casts rely on kind matching the observed type: another type, or null for kind 0,
            // throws.
            0 -> fragment.setLoading(value as Boolean)
            1 -> fragment.applyHeaderState(value as ComponentModels.TitledButtonPair?)
            else -> {
                val sections = value as List<CheckoutSection>
                val groups = sections.map {
                    val group = Section().apply {
                        setHeader(SectionTitleItem(it))
                        // Line items become QuantityRowModel; delivery, pickup and ship-date rows
                        // become DetailRowModel; the money rows become PaymentSummaryRowModel. The
                        // when has no else, so a new row state won't compile until it is mapped
                        // here.
                        update(it.items.map { row ->
                            when (row) {
                                is SummaryRowState.LINE_ITEM -> QuantityRowModel(row)
                                is SummaryRowState.SUBTOTAL -> PaymentSummaryRowModel(row, row.state)
                                is SummaryRowState.PROMO_CODE -> PaymentSummaryRowModel(row, row.state)
                                is SummaryRowState.SHIPPING -> PaymentSummaryRowModel(row, row.state)
                                is SummaryRowState.TAX -> PaymentSummaryRowModel(row, row.state)
                                is SummaryRowState.DELIVERY_LOCATION -> DetailRowModel(row, row.state)
                                is SummaryRowState.PICKUP_LOCATION -> DetailRowModel(row, row.state)
                                is SummaryRowState.TOTAL -> PaymentSummaryRowModel(row, row.state)
                                is SummaryRowState.SHIP_DATES -> DetailRowModel(row, row.state)
                            }
                        })
                    }
                    group
                }
                // The cast is non-null, so it throws if the fragment has no recyclerView view.
                val view = fragment.findCachedViewById(R.id.recyclerView) as RecyclerView
                // post queues the group update on the view's message queue instead of applying it
                // inside onChanged.
                view.post(
                    DispatchRunnable(
                        fragment,
                        groups
                    )
                )
            }
        }
    }
}
