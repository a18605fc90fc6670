/*
 * Search view contract that receives search results; unregister is bound to the ON_DESTROY
 * lifecycle event.
 */
package app.pickuplocation

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import app.mvp.NavigableView

interface PickupLocationSearchView : NavigableView {
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun unregister()

    fun onSearchResultReceived(query: PickupLocationAction)
}
