package app.checkout2

/** A wallet payment method offered at checkout; none is offered while the wallet service answers unavailable. */
data class PaymentMethod(val name: String?)
