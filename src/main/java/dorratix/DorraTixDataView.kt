/*
 * View contract that takes a DorraTixEvent listener, and whose lifecycle annotation runs
 * unregister on ON_DESTROY.
 */
package dorratix

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import app.mvp.NavigableView

interface DorraTixDataView : NavigableView {
    fun setEventListener(listener: DorraTixEvent)

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun unregister()
}
