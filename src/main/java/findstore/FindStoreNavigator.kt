/*
 * Router contract for the find-store screen: it receives FindStoreAction values and unregisters on
 * lifecycle destroy.
 */
package findstore

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import app.mvp.NavigableView

interface FindStoreNavigator : NavigableView {
    fun onViewAction(action: FindStoreAction)

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun unregister()
}
