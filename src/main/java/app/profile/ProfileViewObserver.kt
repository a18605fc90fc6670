/*
 * A navigable view that reacts to changes in the profile's view state, with unregister bound to
 * ON_DESTROY.
 */
package app.profile

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import app.mvp.NavigableView

interface ProfileViewObserver : NavigableView {

    fun onProfileStateChanged(viewState: ProfileViewState)

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun unregister()
}
