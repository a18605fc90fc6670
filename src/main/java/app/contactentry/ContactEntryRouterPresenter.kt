/*
 * Interactor contract for contact entry: it loads and saves the user and is unregistered on
 * ON_DESTROY when observing a lifecycle.
 */
package app.contactentry

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import app.mvp.LifecyclePresenter
import com.calnolix.calnolix.models.user.UserModel

interface ContactEntryRouterPresenter: LifecyclePresenter {

    @OnLifecycleEvent((Lifecycle.Event.ON_DESTROY))
    override fun unregister()

    fun loadUser()

    fun saveUser(userModel: UserModel?)
}
