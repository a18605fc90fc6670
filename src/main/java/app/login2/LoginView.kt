/*
 * Login actions a presenter offers: email sign-in and sign-up, Google and Apple sign-in, and
 * password reset. unregister is tied to the lifecycle's destroy event.
 */
package app.login2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import app.mvp.LifecyclePresenter
import o2.AppActivity

interface LoginView: LifecyclePresenter {
    fun signIn(email: String?, password: String?, activity: AppActivity)
    fun signUp(name: String?, email: String?, password: String?, activity: AppActivity)
    fun loginWithGoogle(activity: AppActivity)
    fun sendPasswordReset(email: String?)
    /**
     * The annotation makes a lifecycle this presenter observes call unregister when it is
     * destroyed.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun unregister()
    fun loginWithApple(activity: AppActivity)
}
