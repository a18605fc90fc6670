/*
 * Navigable view whose unregister is called by an observed lifecycle when it reaches ON_DESTROY.
 */
package app.locationdetail

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import app.mvp.NavigableView

interface LifecycleAwareView : NavigableView {
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun unregister()
}
