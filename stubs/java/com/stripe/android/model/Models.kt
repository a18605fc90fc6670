// Stands in for the Stripe SDK's models (Stripe is not served): card details, card tokens and payment intents.
package com.stripe.android.model

/**
 * The brand is found by prefix for four brands only, so JCB, Diners Club or UnionPay numbers give
 * Unknown, though Stripe recognizes them.
 */
class CardParams(val number: String, val expMonth: Int, val expYear: Int, val cvc: String?) {
    val last4: String get() = number.filter { it.isDigit() }.takeLast(4)
    val brand: String
        get() = number.filter { it.isDigit() }.let {
            when {
                it.startsWith("4") -> "Visa"
                it.take(2).toIntOrNull() in 51..55 -> "MasterCard"
                it.startsWith("34") || it.startsWith("37") -> "American Express"
                it.startsWith("6011") || it.startsWith("65") -> "Discover"
                else -> "Unknown"
            }
        }

    fun toCard() = Card(brand, last4, expMonth, expYear)
}

class Card(val brand: String, val last4: String, val expMonth: Int, val expYear: Int)

class Token(val id: String, val card: Card?)

interface StripeIntent {
    val status: Status?

    enum class Status { Canceled, Processing, RequiresAction, RequiresConfirmation, RequiresPaymentMethod, Succeeded, RequiresCapture }
}

class PaymentIntent(val id: String?, val clientSecret: String?, override val status: StripeIntent.Status?) : StripeIntent
