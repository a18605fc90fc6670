package app.reducer

import java.text.NumberFormat
import java.util.Currency

/**
 * Formats an amount in the given currency; [description] names the call site and is not shown.
 */
object CurrencyFormatter {
    fun format(currencyCode: String, numberFormat: NumberFormat, amount: Number, description: String): String {
        numberFormat.currency = Currency.getInstance(currencyCode)
        return numberFormat.format(amount)
    }
}
