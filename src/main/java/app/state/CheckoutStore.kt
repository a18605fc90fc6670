/*
 * Keeps the checkout screen state in step with checkout events. reduceCheckout writes the fields
 * an event carries and then calls render. render rebuilds the shipping, payment and summary
 * sections, the toolbar destination, the toolbar and the header from the stored order. The user is
 * held in this object rather than in the state, so only an OrderConfirmation fills the contact
 * row. render needs a purchase order and does nothing until one has arrived.
 */
package app.state

import android.content.Context
import app.checkout.CheckoutAction
import app.checkout.distribution.FulfillmentType
import app.checkout2.CheckoutEvent
import app.checkout2.CheckoutEvent2
import app.checkout2.CheckoutSection
import app.checkout2.CheckoutState
import app.checkout2.ItemRow
import app.checkout2.PaymentSummaryRow
import app.checkout2.ShippingOptionRow
import app.checkout2.ToolbarState
import app.mvp.ComponentModels
import com.calnolix.calnolix.R
import com.calnolix.calnolix.models.user.UserModel
import java.text.NumberFormat
import java.util.Currency

/** The checkout screen's reducer: turns checkout events into the screen state's sections, toolbar and flags. */
class CheckoutStore(private val context: Context, private val type: Int) {
    /**
     * Stays null until an OrderConfirmation arrives; meanwhile the contact row is blank and the
     * missing phone number steers the toolbar to BackAction.
     */
    private var user: UserModel? = null

    fun reduceCheckout(state: CheckoutState, event: CheckoutEvent) {
        when (event) {
            is CheckoutEvent.StoreSelected -> state.store.value = event.store
            CheckoutEvent.Reload -> state.isLoading.value = true
            is CheckoutEvent.OrderConfirmation -> {
                val order = event.purchaseOrder
                user = event.user
                state.purchaseOrder.value = order
                state.defaultCard.value = event.card
                state.clientSecret.value = event.clientSecret
                state.distributionMethods.value = event.distributionMethods
                state.shippingOptions.value = order?.shippingOptions.orEmpty()
                state.selectedShippingOptionId.value = order?.shippingOptionId
                // Payment counts as ready only when both an order and a card came with the
                // confirmation.
                state.isPaymentReadyToCharge.value = order != null && event.card != null
                state.didLogBeginCheckoutEvent.value = true
                state.isLoading.value = false
            }
            is CheckoutEvent.ItemSelected -> when (val item = event.item) {
                is CheckoutEvent2.ShippingOptionSelected -> state.selectedShippingOptionId.value = item.shippingOption.id
                is CheckoutEvent2.CardChanged -> if (item.card != null) state.defaultCard.value = item.card
                else -> {}
            }
            is CheckoutEvent.SetPurchasing -> state.isPurchasing.value = event.enabled
            // Submit and Retry set the purchasing flag, which render turns into a loading toolbar.
            CheckoutEvent.Submit, CheckoutEvent.Retry -> state.isPurchasing.value = true
            CheckoutEvent.ShowPayment, CheckoutEvent.Dismiss, CheckoutEvent.Refresh, CheckoutEvent.Cancel,
            CheckoutEvent.Back, CheckoutEvent.Close -> { state.isPurchasing.value = false; state.isLoading.value = false }
            // Clearing the cart empties the sections, and the check below skips render, which
            // would otherwise rebuild them from the stored order.
            CheckoutEvent.ClearCart -> { state.isLoading.value = false; state.sections.value = emptyList() }
            CheckoutEvent.ShowSummary -> state.isPurchasing.value = false
            else -> {}
        }
        if (event != CheckoutEvent.ClearCart) render(state)
    }

    private fun render(state: CheckoutState) {
        // With no order, the previous sections and toolbar stay as they are.
        val order = state.purchaseOrder.value ?: return
        // The order's own method wins, otherwise the first offered method is taken; with neither,
        // no delivery or pickup rows are added.
        val method = order.distributionMethod ?: state.distributionMethods.value?.firstOrNull()
        val shipping = mutableListOf<CheckoutEvent2>()
        state.distributionMethods.value.orEmpty().forEach {
            // Adds one row per offered method, with its name capitalised ("pickup" becomes
            // "Pickup") and a tick on the chosen method.
            shipping += CheckoutEvent2.DistributionMethodSelected(ItemRow(it.iconResource, null, it.name.replaceFirstChar { c -> c.uppercase() }, if (it == method) "✓" else null), it)
        }
        // Delivery adds its location row, then one row per shipping option, flagged when its id
        // equals the selected id.
        if (method == FulfillmentType.Delivery) {
            val location = order.deliveryLocation
            // The title falls back from the location's name to its formatted address.
            shipping += CheckoutEvent2.DeliveryLocationSelected(ItemRow(R.drawable.common_icon_marker, null, location?.name ?: location?.formattedAddress, location?.displayDescription), location)
            state.shippingOptions.value.orEmpty().forEach {
                shipping += CheckoutEvent2.ShippingOptionSelected(ShippingOptionRow(it.title, price(it.price, order), it.id == state.selectedShippingOptionId.value), it)
            }
        } else if (method == FulfillmentType.Pickup) {
            val pickup = order.pickupLocation
            shipping += CheckoutEvent2.PickupLocationSelected(ItemRow(R.drawable.common_icon_store, null, pickup?.name, pickup?.location?.formattedAddress), pickup)
        }
        val card = state.defaultCard.value
        val payment = listOf(
            CheckoutEvent2.ContactChanged(ItemRow(R.drawable.common_icon_phone, null, listOfNotNull(user?.firstName, user?.lastName).joinToString(" ").ifEmpty { null }, user?.phoneNumber), user),
            CheckoutEvent2.CardChanged(ItemRow(R.drawable.common_icon_box, null, card?.brand?.name, card?.lastFourCardNumDigits?.let { "•••• $it" }), card)
        )
        val sum = order.paymentSummary
        val summary = listOf(
            CheckoutEvent2.SubtotalChanged(PaymentSummaryRow(context.getString(R.string.checkout_row_title_subtotal), price(sum?.subtotal, order))),
            CheckoutEvent2.PromoCodeChanged(PaymentSummaryRow(sum?.appliedPromoCode?.code ?: context.getString(R.string.checkout_row_title_promo_code), sum?.discount?.let { "-" + price(it, order) })),
            CheckoutEvent2.ShippingChanged(PaymentSummaryRow(context.getString(R.string.checkout_row_title_shipping), price(sum?.shipping, order))),
            CheckoutEvent2.TaxChanged(PaymentSummaryRow(context.getString(R.string.checkout_row_title_tax), price(sum?.tax, order))),
            CheckoutEvent2.TotalChanged(PaymentSummaryRow(context.getString(R.string.checkout_row_title_total), price(sum?.getTotal(), order)))
        )
        // The sections are always in the order shipping, payment, then summary.
        state.sections.value = listOf(
            CheckoutSection.ShippingSection(shipping, null),
            CheckoutSection.PaymentSection(payment, null),
            CheckoutSection.SummarySection(summary, null)
        )
        // What the toolbar button must ask for first; null when the order can be placed with the card.
        state.toolbarDestination.value = when {
            // The first matching check wins, so a delivery order without a location gives
            // ResetAction even when the card is also missing.
            method == FulfillmentType.Delivery && order.deliveryLocation == null -> CheckoutAction.ResetAction
            // A pickup order without a location yields null when no store is stored; it does not
            // fall through to the phone or card checks.
            method == FulfillmentType.Pickup && order.pickupLocation == null -> state.store.value?.let { CheckoutAction.ShowStoreDetailsAction(it) }
            user?.phoneNumber.isNullOrEmpty() -> CheckoutAction.BackAction
            card == null -> CheckoutAction.CloseAction
            else -> null
        }
        // A null purchasing flag counts as not purchasing, which gives the standard toolbar.
        val purchasing = state.isPurchasing.value == true
        state.toolbar.value = ToolbarState(context.getString(R.string.checkout_place_order), price(sum?.getTotal(), order),
            if (purchasing) ComponentModels.ConfigurableItem.ItemState.LOADING else ComponentModels.ConfigurableItem.ItemState.STANDARD)
        state.header.value = ComponentModels.TitledButtonPair(context.getString(R.string.cart_toolbar_title_checkout))
    }

    /**
     * Formats an amount in the device locale using the order's currency code, or USD when there is
     * none; a null amount gives null. For example, 5.0 with the code EUR becomes €5.00 in a US
     * locale.
     */
    private fun price(value: Double?, order: com.calnolix.calnolix.models.purchaseOrder.PurchaseOrderModel): String? {
        value ?: return null
        val format = NumberFormat.getCurrencyInstance()
        (order.paymentSummary?.currencyCode?.code ?: "USD").let { format.currency = Currency.getInstance(it) }
        return format.format(value)
    }
}
