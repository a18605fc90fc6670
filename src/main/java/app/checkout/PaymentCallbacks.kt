/*
 * Declares the payment view contract: it also listens to a Stripe payment session and payment
 * intent results, and it exposes the checkout state along with event, cart and summary hooks.
 */
package app.checkout

import app.checkout2.CheckoutEvent2
import app.checkout2.CheckoutState
import app.checkout2.ToolbarState
import app.mvp.BaseView
import com.stripe.android.ApiResultCallback
import com.stripe.android.PaymentIntentResult
import com.stripe.android.PaymentSession

interface PaymentCallbacks : BaseView, PaymentSession.PaymentSessionListener,
    ApiResultCallback<PaymentIntentResult> {

    val state: CheckoutState
    fun onStateChanged(event: CheckoutEvent2)

    fun onCartUpdated(state: ToolbarState)

    fun onPaymentResult(args: CheckoutFragmentArgs)

    fun onPaymentSummaryReady(callbacks: PaymentSummaryCallbacks)

    /**
     * The empty default lets implementers skip this hook.
     */
    fun onViewStarted() {}
}
