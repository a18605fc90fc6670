package app.auth

import app.account.AuthCallback

/**
 * Any result, true or false, completes the emitter; only onError fails it.
 */
class LoginCompletionObserver constructor(private val emitter: qt.c_2) : AuthCallback<Boolean> {
    override fun onResult(result: Boolean) {
        (emitter as zt.d_2.a_2).a() }
    override fun onError(error: Throwable) { (emitter as zt.d_2.a_2).b(error) }

}
