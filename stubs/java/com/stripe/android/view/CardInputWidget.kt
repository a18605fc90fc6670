// Stands in for the Stripe SDK's card entry view (Stripe is not served): fields for the number, the expiry
// (MM/YY) and the CVC, read back as card details.
package com.stripe.android.view

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout
import com.stripe.android.model.Card
import com.stripe.android.model.CardParams

class CardInputWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    val numberEditText = field("Card number", 3f)
    val expiryEditText = field("MM/YY", 1.2f)
    val cvcEditText = field("CVC", 1f)

    init {
        orientation = HORIZONTAL
    }

    private fun field(hint: String, weight: Float) = EditText(context).also {
        it.hint = hint
        it.inputType = InputType.TYPE_CLASS_NUMBER
        addView(it, LayoutParams(0, LayoutParams.WRAP_CONTENT, weight))
    }

    /** The entered card, or null while the fields are incomplete. */
    val cardParams: CardParams?
        get() {
            val number = numberEditText.text.toString().filter { it.isDigit() }
            val expiry = expiryEditText.text.toString().split('/').mapNotNull { it.trim().toIntOrNull() }
            val cvc = cvcEditText.text.toString().trim()
            if (number.isEmpty() || expiry.size != 2 || cvc.isEmpty()) return null
            return CardParams(number, expiry[0], expiry[1], cvc)
        }

    val card: Card? get() = cardParams?.toCard()

    fun setCardNumber(number: String) = numberEditText.setText(number)
    fun setExpiryDate(month: Int, year: Int) = expiryEditText.setText("%02d/%02d".format(month, year % 100))
    fun setCvcCode(cvc: String) = cvcEditText.setText(cvc)
}
