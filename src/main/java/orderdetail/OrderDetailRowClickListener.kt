package orderdetail

import android.view.View
import com.calnolix.calnolix.modules.orderDetail.OrderDetailFragment
import orderdetail2.DetailRowModel

/** A tapped detail row (place, address, dates) goes to the presenter, which decides whether it opens anything. */
class OrderDetailRowClickListener(private val fragment: OrderDetailFragment) : gr.k_2 {
    override fun g(item: gr.h_2<*>, view: View) {
        if (item is DetailRowModel) fragment.presenter?.showOrderDetail(item.item)
    }
}
