package app.auth

import com.calnolix.calnolix.models.authResponse.AuthResponseModel
import qt.b_2
import qt.y_2

interface AuthApi2 {
    fun signUp2(firstName: String, lastName: String, email: String, password: String): y_2<AuthResponseModel>
    fun signIn(email: String, password: String): y_2<AuthResponseModel>
    /**
     * Argument order differs from signUp2 and signIn: email comes last, after password.
     */
    fun registerWithCredentials(
        username: String,
        password: String,
        email: String
    ): y_2<AuthResponseModel>
    /**
     * Unlike the other calls, token verification yields a b_2 rather than a model.
     */
    fun verifyToken(token: String): b_2
}
