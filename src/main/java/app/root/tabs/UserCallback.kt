/*
 * Receives either a loaded user, which may be null, or the error instead.
 */
package app.root.tabs

import com.calnolix.calnolix.models.user.UserModel

interface UserCallback {
    fun onUserLoaded(user : UserModel?)
    fun onUserError(error : Throwable)
}
