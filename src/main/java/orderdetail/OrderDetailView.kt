/*
 * Contract for the order detail view: adapter live data, a ScreenView binding, navigation
 * arguments, a row state to show, and refresh.
 */
package orderdetail

import app.checkout.summary.SummaryRowState
import app.mvp.BaseView
import app.nutrition.screen.ScreenLiveData

interface OrderDetailView : BaseView {
    val adapter: ScreenLiveData
    fun bindView(view: ScreenView)

    fun setArguments(orderDetail: OrderDetailFragmentArgs)

    fun showOrderDetail(salesOrder: SummaryRowState)

    fun refresh()
}
