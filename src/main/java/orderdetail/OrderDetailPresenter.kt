/*
 * Presents a single sales order by building its summary, detail and payment sections plus a titled
 * navigation bar, and publishing them through the adapter's live data. The arguments must be set
 * and the view bound before onCreate2, which also creates the router from the view's activity.
 * Refresh and pickup-location row taps leave through that router as navigation actions, and
 * onCleared unregisters the interactor and router before dropping all references.
 */
package orderdetail

import android.os.Bundle
import app.analytics.AnalyticsEvent
import app.analytics.Screen
import app.checkout.summary.SalesOrderState
import app.checkout.summary.SummaryRowState
import app.mvp.ComponentModels
import app.nutrition.screen.ScreenLiveData
import app.reducer.ScreenReducers
import app.router.BaseActivity
import app.ui2.SectionFactory
import app.viewmodel.BaseViewModel
import com.calnolix.calnolix.R
import com.calnolix.calnolix.modules.orderDetail.OrderDetailInteractor
import com.calnolix.calnolix.modules.orderDetail.OrderDetailRouter
import java.util.Locale

class OrderDetailPresenter : BaseViewModel(), OrderDetailView, OrderDetailCallbacks {

    /**
     * Set only by setArguments; reading it in refresh or onCreate2 before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var args: OrderDetailFragmentArgs

    private val reducer = ScreenReducers(app, 25)

    override val adapter = ScreenLiveData()

    private val interactor = OrderDetailInteractor(this)

    private var view: ScreenView? = null
    private var router: OrderDetailNavigator? = null

    override fun bindView(view: ScreenView) {
        this.view = view
    }

    override fun refresh() {
        router?.navigate(OrderDetailAction.SelectSalesOrder(args.salesOrder))
    }

    override fun detachView() {
        view = null
        router = null
    }

    override fun trackScreen() {
        eventLogger.track(AnalyticsEvent.ScreenVisitedEvent(Screen.OrderDetail))
    }

    override fun onCreate2(bundle: Bundle?) {
        // The safe cast yields null when no view is bound or its context is not a BaseActivity;
        // the router is still created, with that null.
        val baseActivity = view?.getContext2() as? BaseActivity
        router = OrderDetailRouter(baseActivity)

        // When the interactor reports active subscriptions the method stops here, after the router
        // is created, so the adapter keeps whatever values it already holds.
        if (interactor.hasActiveSubscriptions()) return

        val action = SalesOrderState.Loaded(args.salesOrder)

        // Build the sections and the navigation bar for the loaded sales order
        val factory = SectionFactory(app, 25)
        val salesOrder = action.salesOrder
        val sections = listOf(
            factory.createSummarySection(salesOrder),
            factory.createDetailSection(salesOrder),
            factory.createPaymentSection(salesOrder.paymentSummary)
        )
        val backButton = ComponentModels.ButtonModel(badgeCount = R.drawable.common_arrow_back_extended)
        val helpButton = ComponentModels.ButtonModel(
            factory.context.getString(R.string.common_help).uppercase(Locale.getDefault())
        )
        val navigationBar = ComponentModels.TitledButtonPair(
            salesOrder.vendor?.name,
            leadingButton = helpButton,
            trailingButton = backButton
        )
        // Sections, navigation bar and a false flag each go to their own live-data slot, so
        // observers of each slot update independently.
        adapter.selectSecondary().value = sections
        adapter.selectPrimary().value = navigationBar
        adapter.selectTertiary().value = false
    }

    override fun setArguments(args: OrderDetailFragmentArgs) {
        this.args = args
    }

    override fun showOrderDetail(item: SummaryRowState) {
        // Only pickup-location rows with a non-null location navigate; every other row type is
        // ignored.
        if (item is SummaryRowState.PICKUP_LOCATION) {
            item.location?.let {
                router?.navigate(OrderDetailAction.SelectPickupLocation(it))
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        interactor.unregister()
        router?.unregister()
        view = null
        router = null
    }
}
