/*
 * Sealed set of navigation actions, each an Action, passed to the router; only ShowEmailPrompt
 * carries data, an email string, the rest are singleton objects.
 */
package app.login2

import app.mvp.Action

sealed class LoginNavigation: Action {
    object ShowForgotPassword : LoginNavigation()
    object ShowHome : LoginNavigation()
    class ShowEmailPrompt(val email: String) : LoginNavigation()
    object ShowSignUp : LoginNavigation()
    object ShowMain : LoginNavigation()
    object ShowOnboarding : LoginNavigation()
    object ShowBack : LoginNavigation()
    object ShowWelcome : LoginNavigation()
}
