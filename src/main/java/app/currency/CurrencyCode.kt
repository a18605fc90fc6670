/*
 * Defines a closed set of currency singletons, each carrying its code string; they are
 * serializable and are compared by runtime class and code.
 */
package app.currency

import java.io.Serializable
import java.util.Objects

sealed class CurrencyCode(val code: String) : Serializable {
    companion object {
    }

    object Usd : CurrencyCode("USD")
    object Eur : CurrencyCode("EUR")
    object Gbp : CurrencyCode("GBP")
    /**
     * The runtime class must match, so two different subclasses never compare equal even if their
     * codes are the same.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        return (other as? CurrencyCode)?.let {
            code == it.code
        } ?: super.equals(other)
    }

    override fun hashCode(): Int {
        return Objects.hash(code)
    }

}
