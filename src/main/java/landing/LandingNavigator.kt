/*
 * Lifecycle observer that carries out landing actions; unregister is annotated for ON_DESTROY and
 * is also called from the presenter's onCleared.
 */
package landing

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.LifecycleObserver

interface LandingNavigator : LifecycleObserver {
    fun navigate(action: LandingAction)

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun unregister()
}
