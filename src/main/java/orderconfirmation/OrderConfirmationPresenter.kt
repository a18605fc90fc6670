/*
 * Builds and publishes the confirmation screen's content as a ViewModel-backed presenter. The
 * fragment calls setArgs and attachView, then onCreate2, which creates the router and turns the
 * sales order into three rows (vendor, fulfillment address, line items) plus a toolbar and a
 * button pair, publishing them through the LiveData in OrderConfirmationState. Toolbar clicks
 * reach onNavigationClick and become a back navigation. detachView and onCleared both drop the
 * view and router; only onCleared releases the interactor.
 */
package orderconfirmation

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.LeadingMarginSpan
import androidx.lifecycle.MutableLiveData
import app.checkout.distribution.FulfillmentType
import app.mvp.ComponentModels.ConfigurableItem
import app.orderstatus.model.IndentSpan
import app.orderstatus.model.Navigation
import app.orderstatus.model.OrderItems
import app.orderstatus.model.Row
import app.orderstatus.model.ViewState
import app.reducer.ScreenReducers
import app.router.BaseActivity
import app.screen.ScreenUtils
import app.ui2.SectionFactory
import app.viewmodel.BaseViewModel
import com.calnolix.calnolix.R
import com.calnolix.calnolix.modules.orderConfirmation.OrderConfirmationInteractor
import com.calnolix.calnolix.modules.orderConfirmation.OrderConfirmationRouter

class OrderConfirmationPresenter :
    BaseViewModel(), OrderConfirmationView, OrderConfirmationInput {
    private var state = OrderConfirmationState()
    private val stateMapper = ScreenReducers(app, 24)

    /**
     * Must be set through setArgs before onCreate2 reads it, or the lateinit access throws.
     */
    private lateinit var args:OrderConfirmationArgs
    private var view: OrderConfirmationScreen? = null
    private var router: OrderConfirmationNavigator? = null
    /**
     * Created with this presenter and released only in onCleared, not in detachView.
     */
    private var interactor: LifecycleUnregisterable = OrderConfirmationInteractor(this)

    override fun attachView(view: OrderConfirmationScreen) {
        this.view = view
    }

    /**
     * The clicked item is ignored; any click means back, and nothing happens while router is null.
     */
    override fun onNavigationClick(config: ConfigurableItem) {
        router?.navigate(OrderConfirmationAction.BackAction)
    }

    /**
     * The router is unregistered and the references are cleared. state stays, so a reattached
     * fragment sees the same LiveData.
     */
    override fun detachView() {
        view = null
        router?.unregister()
        router = null
    }

    override fun onCreate2(bundle: Bundle?) {
        // Needs attachView first: without a view, or when the context is not a BaseActivity, the
        // router receives null.
        router = OrderConfirmationRouter(view?.getContext2() as? BaseActivity)
        val action = ViewState.Loaded(args.salesOrder, args.store)
        val factory = SectionFactory(stateMapper.context, stateMapper.kind)
        val toolbar = factory.createToolbar()
        val salesOrder = action.salesOrder

        val orderingFromTitle = factory.context.getString(R.string.order_confirmation_row_title_ordering_from)
        val vendorRow = Row(R.drawable.common_icon_store, orderingFromTitle, SpannableString(salesOrder.vendor?.name ?: ""))

        // Orders without a distribution method are treated as deliveries
        val distributionTitle = when (salesOrder.distributionMethod ?: FulfillmentType.Delivery) {
            FulfillmentType.Pickup -> factory.context.getString(R.string.order_confirmation_row_title_picking_up_from)
            FulfillmentType.Delivery -> factory.context.getString(R.string.order_confirmation_row_title_delivering_to)
        }
        // Defaults to Delivery like the title above, so both pick the same branch.
        val formattedAddress = when (salesOrder.distributionMethod ?: FulfillmentType.Delivery) {
            FulfillmentType.Pickup -> {
                val location = salesOrder.pickupLocation?.location
                // Uses the location's own formatted address, then the nested address's. If both
                // are missing, the row text is empty.
                location?.formattedAddress ?: location?.address?.formattedAddress
            }
            FulfillmentType.Delivery -> {
                val location = salesOrder.deliveryLocation
                location?.formattedAddress ?: location?.address?.formattedAddress
            }
        }
        val locationRow = Row(R.drawable.common_icon_marker, distributionTitle, SpannableString(formattedAddress ?: ""))

        // One line per item as "<quantity>x<tab><tab><name>", wrapped lines indented past the quantity
        val lineItemsText = SpannableStringBuilder()
        // A null item list adds nothing, and an item without quantity or name is skipped. For
        // quantity 2 and name Tea the line reads 2x, two tabs, then Tea.
        for (lineItem in salesOrder.lineItems ?: emptyList()) {
            val quantity = lineItem.quantity?.toInt() ?: continue
            val name = lineItem.name ?: continue
            val prefix = "${quantity}x\t\t"
            val text = prefix + name
            val line = SpannableStringBuilder(text)
            line.setSpan(IndentSpan(90), 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // Wrapped lines start past the prefix: its five characters in the example become
            // dpToPx(5) plus 90, while the first line keeps margin 0.
            val indent = ScreenUtils.dpToPx(prefix.length.toFloat()) + 90
            line.setSpan(LeadingMarginSpan.Standard(0, indent), 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            lineItemsText.append(line)
            // A newline follows every line, the last one included.
            lineItemsText.append("\n")
        }
        val receivingItemsTitle = factory.context.getString(R.string.order_confirmation_row_title_receiving_items)
        val itemsRow = Row(R.drawable.common_icon_box, receivingItemsTitle, lineItemsText)

        val rows = listOf(Navigation.STORE(vendorRow), Navigation.DESTINATION(locationRow), Navigation.CONTENTS(itemsRow))
        val sections = listOf(OrderItems.ORDER(rows))
        val buttons = factory.createButtonPair()

        // MutableLiveData.value must be set on the main thread; observers receive toolbar, items,
        // then header.
        state.toolbar.value = toolbar
        state.items.value = sections
        state.header.value = buttons
    }

    /**
     * Releases the interactor as well as the router, which detachView does not.
     */
    override fun onCleared() {
        super.onCleared()
        interactor.unregister()
        router?.unregister()
        view = null
        router = null
    }

    override fun setArgs(args: OrderConfirmationArgs) {
        this.args = args
    }

    override fun getState(): OrderConfirmationState {
        return state
    }
}
