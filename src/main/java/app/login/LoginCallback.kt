/*
 * Forwards a login result to an Rx SingleEmitter. Success emits the LoginResult, a
 * FacebookException is passed on as the error, and cancelling fails the Single with
 * LoginError.LoggingInProblem.
 */
package app.login

import app.loginerror.LoginError
import com.facebook.FacebookException
import com.facebook.FacebookCallback
import com.facebook.login.LoginResult
import io.reactivex.rxjava3.core.SingleEmitter

class LoginCallback(private val emitter: SingleEmitter<LoginResult>) : FacebookCallback<LoginResult> {

    override fun onCancel() {
        emitter.onError(LoginError.LoggingInProblem)
    }

    override fun onError(exception: FacebookException) {
        emitter.onError(exception)
    }

    override fun onSuccess(loginResult: LoginResult) {
        emitter.onSuccess(loginResult)
    }

}
