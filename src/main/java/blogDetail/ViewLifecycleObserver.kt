/*
 * Extends NavigableView and marks unregister for the ON_DESTROY lifecycle event.
 */
package blogDetail

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import app.mvp.NavigableView

interface ViewLifecycleObserver : NavigableView {
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun unregister()
}
