package app.checkout

/**
 * Add-card button handler: opens the card list through the router, if one is attached.
 */
class AddCardClickHandler (val owner: CheckoutViewModel) : Function0<Unit> {
    override fun invoke() {
        owner.router?.showAddressSelector(CheckoutAction.CloseAction)
    }
}
