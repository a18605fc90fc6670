package app.auth

import com.calnolix.calnolix.models.authResponse.AuthResponseModel
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface AuthRemoteSource {
    fun loginWithEmail(email: String, password: String): Single<AuthResponseModel>
    fun signUp2(name: String?, email: String, password: String): Single<AuthResponseModel>
    /**
     * Signs in with a Facebook account: its email, user id, first name and access token.
     */
    fun registerWithCredentials(
        email: String,
        userId: String,
        name: String,
        accessToken: String
    ): Single<AuthResponseModel>
    /**
     * Sends a password reset email to the address; it yields a Completable rather than a model.
     */
    fun verifyToken(email: String): Completable
}
