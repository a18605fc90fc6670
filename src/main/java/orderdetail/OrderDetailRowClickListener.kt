package orderdetail

import android.view.View
import com.calnolix.calnolix.modules.orderDetail.OrderDetailFragment
import orderdetail2.DetailRowModel
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.Item

/** A tapped detail row (place, address, dates) goes to the presenter, which decides whether it opens anything. */
class OrderDetailRowClickListener(private val fragment: OrderDetailFragment) : OnItemClickListener {
    override fun onItemClick(item: Item<*>, view: View) {
        if (item is DetailRowModel) fragment.presenter?.showOrderDetail(item.item)
    }
}
