/*
 * Checks a first name and a phone number, returning null when the value is valid and a
 * ContactError otherwise. Each error is a bus event whose subtitle and message are read from
 * string resources through context.
 */
package app.contactentry.state

import app.core.base.BusEvent
import com.calnolix.calnolix.R
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import java.util.Locale

class ContactValidator {

sealed class ContactError : BusEvent() {
    object MissingFirstName : ContactError()
    object InvalidPhone : ContactError()
    override val subtitle: String get() = when(this) {
        MissingFirstName -> context.getString(R.string.contact_entry_error_title_missing_first_name)
        InvalidPhone -> context.getString(R.string.contact_entry_error_title_invalid_phone_number)
    }
    override val message: String get() = when(this) {
        MissingFirstName -> context.getString(R.string.contact_entry_error_message_missing_first_name)
        InvalidPhone -> context.getString(R.string.contact_entry_error_message_invalid_phone_number)
    }
}

    fun validateFirstName(firstName: String?): ContactError? = when {
        // Only null or empty is rejected, so a name made only of spaces passes.
        firstName == null || firstName.isEmpty() -> ContactError.MissingFirstName
        else -> null
    }

    fun validatePhone(phone: String?): ContactError?
 {
     val result = try {
         // Parses against the default locale's country, so a number without a leading plus is read
         // as a national number of that region.
         val num = PhoneNumberUtil.getInstance().parse(phone, Locale.getDefault().country)
         PhoneNumberUtil.getInstance().isValidNumber(num)
     }
     catch (err: NumberParseException) { false }
     return if (result) null else ContactError.InvalidPhone
 }

}
