package orderconfirmation

/** What the order confirmation interactor reports to its presenter; it loads nothing, so it reports nothing yet. */
interface OrderConfirmationInteractorListener
