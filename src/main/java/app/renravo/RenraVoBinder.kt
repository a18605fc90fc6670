package app.renravo

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import app.mvp.NavigableView

/**
 * Navigation for the pickup location detail screen, released with the lifecycle
 */
interface RenraVoBinder: NavigableView {

    /**
     * Handles the given navigation action
     *
     * @param action the action to be handled
     */
    fun handleAction(action: RenraVoAction)

    /**
     * Invoked on ON_DESTROY so navigation is released with the lifecycle owner.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun unregister()
}
