package orderconfirmation

/** The presenter as the screen's own view model: what the fragment and the interactor may call. */
interface OrderConfirmationInput : OrderConfirmationView, OrderConfirmationInteractorListener
