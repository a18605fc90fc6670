/*
 * Drives the checkout screen: each callback from the view, the interactor or the Stripe payment
 * flow first feeds an event to the CheckoutStore reducer, which updates the shared CheckoutState,
 * and then asks the interactor for data or the router for navigation. The view and router are
 * nullable and are cleared on destroy, so calls on them are skipped while detached. onCreate2
 * builds the router from the view's context, so the view must be set before it runs. The
 * isPurchasing and didLogBeginCheckoutEvent flags decide whether onResume reloads and whether
 * placeOrder calls showStoreSelection.
 */
package app.checkout

import android.os.Bundle
import app.analytics.AnalyticsEvent
import app.analytics.Screen
import app.apierror.ApiErrorFailure
import app.checkout.distribution.FulfillmentType
import app.checkout2.CheckoutEvent
import app.checkout2.CheckoutEvent2
import app.checkout2.CheckoutState
import app.checkout2.ToolbarState
import app.prefs.PreferenceStore
import app.router.BaseActivity
import app.state.CheckoutStore
import app.viewmodel.BaseViewModel
import com.calnolix.calnolix.R
import com.calnolix.calnolix.models.card.CardModel
import com.calnolix.calnolix.models.purchaseOrder.PurchaseOrderModel
import com.calnolix.calnolix.models.salesOrder.SalesOrderModel
import com.calnolix.calnolix.models.shippingOption.ShippingOptionModel
import com.calnolix.calnolix.models.user.UserModel
import com.calnolix.calnolix.modules.base.view.BaseDialog
import com.calnolix.calnolix.modules.base.view.DialogAction
import com.calnolix.calnolix.modules.checkout.CheckoutInteractor
import com.calnolix.calnolix.modules.checkout.CheckoutRouter
import com.stripe.android.PaymentIntentResult
import com.stripe.android.PaymentSessionData
import com.stripe.android.model.StripeIntent

class CheckoutViewModel : BaseViewModel(), CheckoutPresenter, OrderConfirmationCallbacks {

    /**
     * Must be set before onCreate2, onResume or any handler that reads args.store; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    override lateinit var args: CheckoutFragmentArgs
    var view: PaymentSummaryCallbacks? = null
    /**
     * Internal so that AddCardClickHandler can reach it; null until onCreate2 and again after
     * onDestroy or onCleared.
     */
    internal var router: AddressCallbacks? = null
    override val state = CheckoutState()
    private val store = CheckoutStore(context, 10)
    private var interactor = CheckoutInteractor(this)

    override fun onCreate2(savedState: Bundle?) {
        val viewContext = view?.getContext2()
        // as? yields null when the context is not a BaseActivity, and the router is then built
        // with a null activity.
        val activity = viewContext as? BaseActivity
        router = CheckoutRouter(activity, view)

        // The state is seeded with args.store and the visit is logged only when the interactor
        // reports no active subscriptions, so a second onCreate2 while work is still subscribed
        // neither reseeds nor logs again.
        if (!interactor.hasActiveSubscriptions()) {
            store.reduceCheckout(state, CheckoutEvent.StoreSelected(args.store))
            // A null store id is logged as an empty string.
            eventLogger.track(AnalyticsEvent.ScreenVisitedEvent(Screen.Checkout(args.store.id.orEmpty())))
        }
    }

    override fun onResume() {
        // Skipped while a purchase is in progress, so resuming mid-purchase doesn't reload the
        // checkout; a null flag counts as not purchasing.
        if (state.isPurchasing.value != true) {
            store.reduceCheckout(state, CheckoutEvent.Reload)
            interactor.showStoreDetails(args.store)
        }
    }

    /**
     * Detaches the view and the router; their calls are then skipped until
     * setPaymentSummaryFragment and onCreate2 set them again.
     */
    override fun onDestroy() {
        view = null
        router = null
        interactor.showLoader()
    }

    override fun onCleared() {
        super.onCleared()
        interactor.unregister()
        // Runs before router is set to null; if onDestroy already cleared it, the call is skipped.
        router?.unregister()
        view = null
        router = null
    }

    override fun showOrderSuccess(salesOrder: SalesOrderModel) {
        interactor.showStore(args.store)
        // Reduces to ShowSummary before navigating, so the state is already updated when the
        // confirmation action reaches the router.
        store.reduceCheckout(state, CheckoutEvent.ShowSummary)
        router?.showAddressSelector(CheckoutAction.ShowOrderConfirmationAction(salesOrder, args.store))
    }

    override fun onStateChanged(item: CheckoutEvent2) {
        // Every item is reduced into state first and then dispatched; items not matched below only
        // update state.
        store.reduceCheckout(state, CheckoutEvent.ItemSelected(item))

        when (item) {
            is CheckoutEvent2.DistributionMethodSelected -> interactor.showPaymentMethod(item.method)
            is CheckoutEvent2.DeliveryLocationSelected -> router?.showAddressSelector(CheckoutAction.ResetAction)
            is CheckoutEvent2.PickupLocationSelected -> router?.showAddressSelector(CheckoutAction.ShowStoreDetailsAction(args.store))
            is CheckoutEvent2.ContactChanged -> router?.showAddressSelector(CheckoutAction.BackAction)
            is CheckoutEvent2.ShippingOptionSelected -> {
                // Compares with the state after the reduce above; the interactor is called only
                // when the ids differ.
                if (item.shippingOption.id != state.selectedShippingOptionId.value) {
                    interactor.showShippingOption(item.shippingOption)
                }
            }
            is CheckoutEvent2.PaymentMethodSelected, is CheckoutEvent2.CardChanged -> router?.showAddressSelector(CheckoutAction.CloseAction)
            is CheckoutEvent2.PromoCodeChanged -> router?.showAddressSelector(CheckoutAction.ShowStoreAction(args.store))
            else -> {}
        }
    }

    override fun onCartUpdated(toolbar: ToolbarState) {
        // A pending toolbarDestination takes priority. Otherwise, with a default card, the state
        // goes to Retry and the card is sent to the interactor. With neither, nothing happens.
        val action = state.toolbarDestination.value
        if (action != null) {
            router?.showAddressSelector(action)
        } else {
            val data = state.defaultCard.value ?: return
            store.reduceCheckout(state, CheckoutEvent.Retry)
            interactor.showCard(data)
        }
    }

    override fun showOrderError(error: Throwable) {
        // Reduces to ShowPayment, then shows API failures through showErrorDialog and any other
        // error as a generic purchasing alert.
        store.reduceCheckout(state, CheckoutEvent.ShowPayment)

        if (error is ApiErrorFailure) {
            view?.showErrorDialog(error)
        } else {
            view?.showAlert(
                context.getString(R.string.common_something_went_wrong),
                context.getString(R.string.checkout_alert_message_error_purchasing)
            )
        }
    }

    override fun showCheckoutError(error: Throwable) {
        val dialogType = BaseDialog.DialogType.BOOLEAN
        // Dialog buttons depend on the failure type, and the two specific failures are checked
        // before the general ApiErrorFailure branch. Both invalid-delivery buttons send
        // ResetAction. An invalid promo code clears the stored code and reloads store details.
        // Every other error gets one OK button that calls navigateNext.
        store.reduceCheckout(state, CheckoutEvent.ClearCart)

        val positiveStyle = DialogAction.ButtonStyle.POSITIVE
        val action = DialogAction(context.getString(R.string.common_ok),
            positiveStyle,
            { router?.navigateNext() })
        val actionAdd =
            DialogAction(context.getString(R.string.checkout_alert_action_title_add_address), positiveStyle, { router?.showAddressSelector(CheckoutAction.ResetAction) })
        val actionResetAndDismiss =
            DialogAction(context.getString(R.string.common_no_thanks), DialogAction.ButtonStyle.NEGATIVE, { router?.showAddressSelector(CheckoutAction.ResetAction) })

        if (error is ApiErrorFailure.InvalidDeliveryLocationFailure) {
            view?.showErrorDialog(error, listOf(actionAdd, actionResetAndDismiss), dialogType, false)
        } else if (error is ApiErrorFailure.InvalidPromoCodeFailure) {
            val storePromoAction =
                DialogAction(context.getString(R.string.common_ok), positiveStyle, {
                    PreferenceStore.setValue(PreferenceStore.PreferenceKey.StorePromoCodeKey, null)
                    interactor.showStoreDetails(args.store)
                })

            view?.showErrorDialog(error, listOf(storePromoAction), dialogType, false)
        } else if (error is ApiErrorFailure) {
            view?.showErrorDialog(error, listOf(action), dialogType, false)
        } else {
            view?.showDialog(
                context.getString(R.string.common_something_went_wrong),
                context.getString(R.string.checkout_alert_message_error_getting_data),
                listOf(action),
                dialogType,
                false
            )
        }
    }

    override fun hideOrderProgress() {
        store.reduceCheckout(state, CheckoutEvent.Back)
    }

    override fun placeOrder(purchaseOrder: PurchaseOrderModel?, user: UserModel?, selectedId: String?,
                            distributionMethods: List<FulfillmentType>, card: CardModel?,
                            shippingOption: ShippingOptionModel?) {
        store.reduceCheckout(state, CheckoutEvent.OrderConfirmation(purchaseOrder,
            user, card, selectedId, distributionMethods))
        // showStoreSelection runs only while didLogBeginCheckoutEvent is not true; null counts as
        // not logged.
        if (state.didLogBeginCheckoutEvent.value != true) interactor.showStoreSelection(args.store)

        // With no purchase order or no payment summary, the view isn't updated.
        purchaseOrder?.paymentSummary?.let {
            view?.showSummary(it)
        }
    }

    override fun setPaymentSummaryFragment(view: PaymentSummaryCallbacks?) {
        this.view = view
    }

    override fun onCommunicatingStateChanged(value: Boolean) {
        store.reduceCheckout(state, CheckoutEvent.SetPurchasing(value))
    }

    override fun onPaymentSessionDataChanged(data: PaymentSessionData) {}

    override fun onError(errorCode: Int, errorMessage: String) {
        // errorCode isn't shown; only errorMessage goes into the alert.
        view?.showAlert(
            context.getString(R.string.common_something_went_wrong),
            errorMessage
        )
    }

    override fun onSuccess(result: PaymentIntentResult) {
        // Reduces to Refresh and clears isPurchasing before branching on the intent status;
        // statuses other than Succeeded and RequiresPaymentMethod get no further handling.
        store.reduceCheckout(state, CheckoutEvent.Refresh)
        state.isPurchasing.value = false

        val status = result.intent.status

        if (StripeIntent.Status.Succeeded == status) {
            interactor.showStore(args.store)
            // The purchase order is passed on only when state holds one.
            state.purchaseOrder.value?.let { interactor.showPurchaseOrder(it) }
        } else if (StripeIntent.Status.RequiresPaymentMethod == status) {
            // The add-card button runs AddCardClickHandler, which sends CloseAction through the
            // router; the cancel button has no handler.
            val action = DialogAction(context.getString(R.string.checkout_alert_action_title_add_card), DialogAction.ButtonStyle.POSITIVE, AddCardClickHandler(this))
            val actionCancel = DialogAction(context.getString(R.string.common_cancel), DialogAction.ButtonStyle.NEGATIVE, null)
            view?.showDialog(
                context.getString(R.string.checkout_alert_title_missing_payment_method),
                context.getString(R.string.checkout_alert_message_add_payment_method),
                listOf(action, actionCancel),
                BaseDialog.DialogType.BOOLEAN,
                false
            )
        }
    }

    override fun onError(e: Exception) {
        // Like showOrderError, but this also clears the purchasing flag.
        store.reduceCheckout(state, CheckoutEvent.Dismiss)
        // Set directly after the reduce, so the flag ends up false whatever Dismiss does.
        state.isPurchasing.value = false

        if (e is ApiErrorFailure) {
            view?.showErrorDialog(e)
        } else {
            view?.showAlert(
                context.getString(R.string.common_something_went_wrong),
                context.getString(R.string.checkout_alert_message_error_purchasing)
            )
        }
    }
}
