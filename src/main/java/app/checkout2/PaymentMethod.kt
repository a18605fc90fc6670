package app.checkout2

/** The way an order is paid, as chosen at checkout, by its payment provider id. */
data class PaymentMethod(val id: String)
