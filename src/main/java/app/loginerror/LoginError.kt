/*
 * Defines the login failures that can travel as a BusEvent, each as a single object. Its title and
 * message map every case to a string resource through the inherited context, and they are looked
 * up each time they are read rather than stored.
 */
package app.loginerror

import app.core.base.BusEvent
import com.calnolix.calnolix.R

sealed class LoginError : BusEvent() {
    object LoggingInProblem : LoginError()
    object InvalidEmail : LoginError()
    object InvalidPassword : LoginError()
    object PasswordTooShort : LoginError()
    object NoEmail : LoginError()
    object NoPassword : LoginError()
    object FacebookUnknown : LoginError()

    /**
     * Both when blocks have no else branch, so a new case must be added to each. LoggingInProblem
     * and FacebookUnknown share the generic title but keep separate messages.
     */
    override val title: String
        get() = when (this) {
            LoggingInProblem -> context.getString(R.string.common_something_went_wrong)
            InvalidEmail -> context.getString(R.string.login_error_title_invalid_email)
            InvalidPassword -> context.getString(R.string.login_error_title_invalid_password)
            PasswordTooShort -> context.getString(R.string.login_error_title_invalid_password_length)
            NoEmail -> context.getString(R.string.login_error_title_no_email)
            NoPassword -> context.getString(R.string.login_error_title_no_password)
            FacebookUnknown -> context.getString(R.string.common_something_went_wrong)
        }

    override val message: String
        get() = when (this) {
            LoggingInProblem -> context.getString(R.string.login_error_message_problem_logging_in)
            InvalidEmail -> context.getString(R.string.login_error_message_invalid_email)
            InvalidPassword -> context.getString(R.string.login_error_message_invalid_password)
            PasswordTooShort -> context.getString(R.string.login_error_message_invalid_password_length)
            NoEmail -> context.getString(R.string.login_error_message_no_email)
            NoPassword -> context.getString(R.string.login_error_message_no_password)
            FacebookUnknown -> context.getString(R.string.login_error_message_unknown_facebook)
        }
}
