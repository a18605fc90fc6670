package validation

import android.util.Patterns
import app.loginerror.LoginError
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

/**
 * Checks sign-in and sign-up fields before any request is made. Each check gives the value, or
 * fails with the LoginError that tells the user what to fix.
 */
class LoginValidator @Inject constructor() {

    fun validateEmail(email: String?): Single<String> = when {
        email.isNullOrBlank() -> Single.error(LoginError.NoEmail)
        !Patterns.EMAIL_ADDRESS.matcher(email).matches() -> Single.error(LoginError.InvalidEmail)
        else -> Single.just(email)
    }

    fun validatePassword(password: String?): Single<String> = when {
        password.isNullOrEmpty() -> Single.error(LoginError.NoPassword)
        password.length < MIN_PASSWORD_LENGTH -> Single.error(LoginError.PasswordTooShort)
        else -> Single.just(password)
    }

    companion object {
        const val MIN_PASSWORD_LENGTH = 8
    }
}
