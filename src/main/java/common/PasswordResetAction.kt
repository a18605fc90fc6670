package common

import com.calnolix.calnolix.modules.login.LoginInteractor
import io.reactivex.rxjava3.functions.Action

/**
 * Runs when the password reset request went out: the login screen tells the user to check their
 * email.
 */
class PasswordResetAction(private val interactor: LoginInteractor) : Action {
    override fun run() {
        interactor.view?.onLoginComplete()
    }
}
