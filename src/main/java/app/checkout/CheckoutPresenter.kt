package app.checkout

/**
 * What the checkout screen's view model offers: the fragment's payment callbacks and the interactor's
 * result callbacks, with the screen's arguments and its payment summary view.
 */
interface CheckoutPresenter : PaymentCallbacks, CheckoutResultCallbacks {
    var args: CheckoutFragmentArgs

    fun setPaymentSummaryFragment(view: PaymentSummaryCallbacks?)

    fun onDestroy()

    override fun onPaymentResult(args: CheckoutFragmentArgs) {
        this.args = args
    }

    /** The view is ready: it is kept, and the screen starts with its arguments set before. */
    override fun onPaymentSummaryReady(callbacks: PaymentSummaryCallbacks) {
        setPaymentSummaryFragment(callbacks)
        onCreate2(null)
    }
}
