// Stands in for the Stripe Android SDK's client (Stripe is not served and its servers are out of reach): cards are
// checked here (number by the Luhn rule, expiry, CVC) and turned into a token id that the backend stand-in accepts.
package com.stripe.android

import android.content.Context
import android.content.Intent
import com.stripe.android.model.CardParams
import com.stripe.android.model.Token
import java.util.Calendar

interface ApiResultCallback<in T> {
    fun onSuccess(result: T)
    fun onError(e: Exception)
}

class Stripe(private val context: Context, private val publishableKey: String) {

    fun createCardToken(
        cardParams: CardParams,
        idempotencyKey: String? = null,
        stripeAccountId: String? = null,
        callback: ApiResultCallback<Token>
    ) {
        val problem = cardParams.problem()
        if (problem != null) callback.onError(IllegalArgumentException(problem))
        else callback.onSuccess(Token("tok_${cardParams.brand.lowercase()}_${cardParams.last4}_${System.nanoTime()}", cardParams.toCard()))
    }

    /** No payment screen is ever launched here, so there is never a result to hand on. */
    fun onPaymentResult(requestCode: Int, data: Intent?, callback: ApiResultCallback<PaymentIntentResult>): Boolean = false

    private fun CardParams.problem(): String? {
        val digits = number.filter { it.isDigit() }
        val luhn = digits.reversed().mapIndexed { i, c -> (c - '0').let { d -> if (i % 2 == 1) (d * 2).let { if (it > 9) it - 9 else it } else d } }.sum()
        val now = Calendar.getInstance()
        val year = if (expYear < 100) expYear + 2000 else expYear
        return when {
            digits.length !in 12..19 || luhn % 10 != 0 -> "Your card number is invalid."
            expMonth !in 1..12 || year < now.get(Calendar.YEAR) ||
                (year == now.get(Calendar.YEAR) && expMonth < now.get(Calendar.MONTH) + 1) -> "Your card's expiration date is invalid."
            cvc == null || cvc.length !in 3..4 -> "Your card's security code is invalid."
            else -> null
        }
    }
}

class PaymentIntentResult(val intent: com.stripe.android.model.PaymentIntent)

class PaymentSessionData

class PaymentSession {
    interface PaymentSessionListener {
        fun onCommunicatingStateChanged(isCommunicating: Boolean)
        fun onError(errorCode: Int, errorMessage: String)
        fun onPaymentSessionDataChanged(data: PaymentSessionData)
    }
}
