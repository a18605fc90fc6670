package app.auth

import io.reactivex.rxjava3.core.Completable

/**
 * Session actions; unlike AuthRemoteSource calls, none yields an AuthResponseModel.
 */
interface AuthActions {
    fun setRememberSession(remember: Boolean): Completable
    fun requestPasswordReset(email: String): Completable
    fun clearSession(): Completable
}
