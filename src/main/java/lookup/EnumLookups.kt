package lookup

import app.currency.CurrencyCode
import app.display.size.CardSize
import app.model.unit.WeightUnit

// Lookups of the app's value types from the strings the API and the store keep.

/** The currency with this ISO code, ignoring case; null for an unknown or missing code. */
fun CurrencyCode.Companion.fromCode(code: String?): CurrencyCode? =
    listOf(CurrencyCode.Usd, CurrencyCode.Eur, CurrencyCode.Gbp).firstOrNull { it.code.equals(code, ignoreCase = true) }

/** The card size with this value; null for an unknown or missing value. */
fun CardSize.Companion.fromValue(value: String?): CardSize? =
    listOf(CardSize.Large, CardSize.Regular).firstOrNull { it.value == value }

/** The weight unit with this value ("lbs", "kg"); null for an unknown or missing value. */
fun WeightUnit.Companion.fromUnitString(value: String?): WeightUnit? =
    listOf(WeightUnit.Pounds, WeightUnit.Kilograms).firstOrNull { it.value == value }
