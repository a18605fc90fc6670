package validation

import android.util.Patterns
import app.loginerror.LoginError
import qt.y_2
import javax.inject.Inject

/**
 * Checks sign-in and sign-up fields before any request is made. Each check gives the value, or
 * fails with the LoginError that tells the user what to fix.
 */
class LoginValidator @Inject constructor() {

    fun validateEmail(email: String?): y_2<String> = when {
        email.isNullOrBlank() -> y_2.g(LoginError.NoEmail)
        !Patterns.EMAIL_ADDRESS.matcher(email).matches() -> y_2.g(LoginError.InvalidEmail)
        else -> y_2.j(email)
    }

    fun validatePassword(password: String?): y_2<String> = when {
        password.isNullOrEmpty() -> y_2.g(LoginError.NoPassword)
        password.length < MIN_PASSWORD_LENGTH -> y_2.g(LoginError.PasswordTooShort)
        else -> y_2.j(password)
    }

    companion object {
        const val MIN_PASSWORD_LENGTH = 8
    }
}
