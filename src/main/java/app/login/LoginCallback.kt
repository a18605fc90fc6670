package app.login

import app.loginerror.LoginError
import com.facebook.FacebookException
import g5.m_2
import qt.z_2

class LoginCallback(private val emitter: z_2<m_2>) : j4.j_2<m_2> {

    /**
     * This callback has neither result nor exception, so LoginError.LoggingInProblem is emitted
     * instead.
     */
    override fun b() {
        emitter.a(LoginError.LoggingInProblem)
    }

    override fun c(exception: FacebookException) {
        emitter.a(exception)
    }

    override fun a(loginResult: m_2) {
        emitter.b(loginResult)
    }

}
