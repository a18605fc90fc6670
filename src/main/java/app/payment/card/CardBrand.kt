/*
 * Models payment card brands as a closed set of singletons keyed by a lowercase name, plus Unknown
 * for any other name. Each brand maps to a drawable icon. Two brands are equal only when they have
 * the same runtime class and the same name.
 */
package app.payment.card

import androidx.annotation.DrawableRes
import com.calnolix.calnolix.R
import java.io.Serializable
import java.util.Objects

sealed class CardBrand(val name: String) : Serializable{
    object Amex : CardBrand("amex")
    object Visa : CardBrand("visa")
    object Mastercard : CardBrand("mastercard")
    object Discover : CardBrand("discover")
    object Jcb : CardBrand("jcb")
    object Diners : CardBrand("diners")
    object UnionPay : CardBrand("unionpay")
    class Unknown(name: String) : CardBrand(name)

    /**
     * Every Unknown gets the same generic icon, whatever its name.
     */
    @DrawableRes
    fun getIconResId(): Int {
        return when (this) {
            Amex -> R.drawable.stripe_ic_amex
            Visa -> R.drawable.stripe_ic_visa
            Mastercard -> R.drawable.stripe_ic_mastercard
            Discover -> R.drawable.stripe_ic_discover
            Diners -> R.drawable.stripe_ic_diners
            Jcb -> R.drawable.stripe_ic_jcb
            UnionPay -> R.drawable.stripe_ic_unionpay
            is Unknown -> R.drawable.stripe_ic_unknown
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        // Because the class is checked first, Unknown("visa") is not equal to Visa, even though
        // both names are "visa".
        if (other?.javaClass != javaClass) {
            return false
        }

        return if(other is CardBrand){
            name == other.name
        } else {
            super.equals(other)
        }
    }

    /**
     * Hashing uses only the name, so two Unknown instances with the same name hash alike, matching
     * equals.
     */
    override fun hashCode(): Int {
        return Objects.hash(name)
    }

    internal companion object {

    }
}
