/*
 * Converts cards in both directions between the generated Card JSON type and the app's CardModel.
 * Both methods copy the same thirteen fields one to one. Only the brand changes form: a free
 * string becomes a CardBrand value on the way in and goes back out through its name. A null card
 * stays null in both directions.
 */
package com.calnolix.calnolix.models.card

import app.payment.card.CardBrand
import com.calnolix.codegen.models.Card

object CardMapper {

    /**
     * Null input gives null, and a null brand stays null. Brand matching is exact and
     * case-sensitive, so "Visa" maps to Visa but "VISA" becomes Unknown("VISA").
     */
    fun mapFromJsonToModel(card: Card?): CardModel? {
        return card?.let {
            // Brand names outside the known set are kept as they came in
            val brand = when (card.brand) {
                "amex", "American Express" -> CardBrand.Amex
                "visa", "Visa" -> CardBrand.Visa
                "mastercard", "MasterCard" -> CardBrand.Mastercard
                "discover", "Discover" -> CardBrand.Discover
                "jcb", "JCB" -> CardBrand.Jcb
                "diners", "Diners Club" -> CardBrand.Diners
                "unionpay", "Union Pay", "UnionPay" -> CardBrand.UnionPay
                else -> card.brand?.let { CardBrand.Unknown(it) }
            }
            // Every field except brand is copied unchanged, and null fields stay null.
            CardModel(
                id = card.id,
                addressCity = card.addressCity,
                addressCountry = card.addressCountry,
                addressLine1 = card.addressLine1,
                addressLine2 = card.addressLine2,
                addressState = card.addressState,
                addressZip = card.addressZip,
                brand = brand,
                isDefault = card.isDefault,
                lastFourCardNumDigits = card.lastFourCardNumDigits,
                expMonth = card.expMonth,
                expYear = card.expYear,
                name = card.name,
            )
        }
    }

    /**
     * Several incoming spellings map to one brand, so a round trip cannot restore the original
     * string. For example, "amex" and "American Express" both become Amex. The string written out
     * is whatever the brand's name gives, and a null brand stays null.
     */
    fun mapFromModelToJson(card: CardModel?): Card? {
        return card?.let {
            Card(
                id = card.id,
                addressCity = card.addressCity,
                addressCountry = card.addressCountry,
                addressLine1 = card.addressLine1,
                addressLine2 = card.addressLine2,
                addressState = card.addressState,
                addressZip = card.addressZip,
                brand = card.brand?.name,
                isDefault = card.isDefault,
                lastFourCardNumDigits = card.lastFourCardNumDigits,
                expMonth = card.expMonth,
                expYear = card.expYear,
                name = card.name,
            )
        }
    }
}
