package app.login

import app.loginerror.LoginError
import com.facebook.FacebookException
import g5.m_2
import io.reactivex.rxjava3.core.SingleEmitter

class LoginCallback(private val emitter: SingleEmitter<m_2>) : j4.j_2<m_2> {

    /**
     * This callback has neither result nor exception, so LoginError.LoggingInProblem is emitted
     * instead.
     */
    override fun b() {
        emitter.onError(LoginError.LoggingInProblem)
    }

    override fun c(exception: FacebookException) {
        emitter.onError(exception)
    }

    override fun a(loginResult: m_2) {
        emitter.onSuccess(loginResult)
    }

}
