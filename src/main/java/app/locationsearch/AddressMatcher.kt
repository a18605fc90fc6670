/*
 * Validates the parts of a delivery address one at a time. Each validate call returns an
 * AddressError for its own part, or null when that part passes, so a caller collects errors by
 * making the calls separately. The errors are bus events that share one title. Each reads its
 * subtitle from its own string resource every time the subtitle is accessed.
 */
package app.locationsearch

import app.core.base.BusEvent
import com.calnolix.calnolix.R

/**
 * Checks the parts of an address that a delivery needs; each check gives the error of a missing
 * or malformed part, or null when it is fine.
 */
class AddressMatcher {

    fun validateState(state: String?): AddressError? = if (state.isNullOrBlank()) AddressError.MissingState else null

    fun validateCity(city: String?): AddressError? = if (city.isNullOrBlank()) AddressError.MissingCity else null

    fun validatePostalCode(postalCode: String?): AddressError? = when {
        postalCode.isNullOrBlank() -> AddressError.MissingPostalCode
        // A null or blank value is reported as missing before the format is checked. The value is
        // trimmed before matching, so " 12345 " passes.
        !POSTAL_CODE.matches(postalCode.trim()) -> AddressError.InvalidPostalCode
        else -> null
    }

    fun validateType(type: Any?): AddressError? = if (type == null || type.toString().isBlank()) AddressError.MissingType else null

    sealed class AddressError(private val messageRes: Int) : BusEvent() {
        override val title: String? get() = context.getString(R.string.address_error_title)
        override val subtitle: String? get() = context.getString(messageRes)

        object MissingStreet : AddressError(R.string.address_error_missing_street)
        object MissingState : AddressError(R.string.address_error_missing_state)
        object MissingCity : AddressError(R.string.address_error_missing_city)
        object MissingPostalCode : AddressError(R.string.address_error_missing_postal_code)
        object InvalidPostalCode : AddressError(R.string.address_error_invalid_postal_code)
        object MissingType : AddressError(R.string.address_error_missing_type)
    }

    private companion object {
        /**
         * The whole string must match, and it must be 2 to 10 characters long. The first character
         * is a letter or digit, and the rest are letters, digits, spaces or hyphens. So "AB1 2CD"
         * passes, while "1" and "-123" fail.
         */
        val POSTAL_CODE = Regex("[A-Za-z0-9][A-Za-z0-9 -]{1,9}")
    }
}
