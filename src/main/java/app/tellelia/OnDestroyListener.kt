/*
 * Makes unregister run when the observed lifecycle reaches ON_DESTROY.
 */
package app.tellelia

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import app.mvp.NavigableView

interface OnDestroyListener : NavigableView {
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun unregister()
}
