/*
 * Two navigation requests the landing presenter hands to its navigator.
 */
package landing

import app.mvp.Action

sealed class LandingAction : Action {
    object LoginAction : LandingAction()
    object SignUpAction : LandingAction()
}
