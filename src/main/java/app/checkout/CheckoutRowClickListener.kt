/*
 * Turns a tapped checkout row into the CheckoutEvent2 it holds and passes that event to
 * onStateChanged. The presenter is fetched through a function at click time, so it may change or
 * be absent between clicks.
 */
package app.checkout

import android.view.View
import app.checkout2.CheckoutEvent2
import checkout.rows.CheckoutItemRow
import checkout.rows.CheckoutOptionRow
import checkout.rows.PaymentSummaryRow
import checkout.rows.ShippingOptionRow
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.Item

/** Hands the event of a tapped checkout row on to the presenter of the moment. */
class CheckoutRowClickListener(private val presenter: () -> PaymentCallbacks?) : OnItemClickListener {
    override fun onItemClick(item: Item<*>, view: View) {
        // A row of any other type returns here, so no event is sent.
        val event: CheckoutEvent2 = when (item) {
            is CheckoutItemRow -> item.item
            is CheckoutOptionRow -> item.item
            is ShippingOptionRow -> item.item
            is PaymentSummaryRow -> item.item
            else -> return
        }
        // When no presenter is present, the event is dropped.
        presenter()?.onStateChanged(event)
    }
}
