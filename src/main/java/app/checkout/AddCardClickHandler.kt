package app.checkout

/**
 * Add-card button handler. It calls the view's cancel handler if a view is attached.
 */
class AddCardClickHandler (val owner: CheckoutViewModel) : Function0<Unit> {
    override fun invoke() {
        owner.view?.onDialogCancel()
    }
}
