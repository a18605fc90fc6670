package app.auth

import qt.b_2

/**
 * Session actions; unlike AuthApi2 calls, none yields an AuthResponseModel.
 */
interface AuthActions {
    fun setRememberSession(remember: Boolean): b_2
    fun requestPasswordReset(email: String): b_2
    fun clearSession(): b_2
}
