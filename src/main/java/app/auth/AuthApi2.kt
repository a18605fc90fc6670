package app.auth

import com.calnolix.calnolix.models.authResponse.AuthResponseModel
import qt.b_2
import qt.y_2

interface AuthApi2 {
    fun loginWithEmail(email: String, password: String): y_2<AuthResponseModel>
    fun signUp2(name: String?, email: String, password: String): y_2<AuthResponseModel>
    /**
     * Signs in with a Facebook account: its email, user id, first name and access token.
     */
    fun registerWithCredentials(
        email: String,
        userId: String,
        name: String,
        accessToken: String
    ): y_2<AuthResponseModel>
    /**
     * Sends a password reset email to the address; it yields a b_2 rather than a model.
     */
    fun verifyToken(email: String): b_2
}
