/*
 * Navigable view that receives selector results and marks `unregister` for the destroy lifecycle
 * event.
 */
package app.location2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import app.mvp.NavigableView

interface LocationSelectorHost : NavigableView {

    fun observeResults(results: SelectorAction)

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun unregister()
}
