/*
 * Redeclares unregister so that it runs on ON_DESTROY once a lifecycle observes it.
 */
package app.root.tabs

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import app.mvp.NavigableView

interface RootLifecycleBinder : NavigableView {
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun unregister()
}
