/*
 * A navigable view that receives each new store view state through onStoreChanged and unregisters
 * on ON_DESTROY.
 */
package app.store.callbacks

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import app.mvp.NavigableView

interface StoreNotifier  : NavigableView {
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun unregister()
    fun onStoreChanged(state: StoreViewState)
}
