/*
 * Declares a navigable view that handles ZenvoDexEvent actions and has unregister marked for
 * ON_DESTROY.
 */
package zenvodex

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import app.mvp.NavigableView

interface ZenvoDexSheetView : NavigableView {
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun unregister()

    fun handleEvent(event: ZenvoDexEvent)
}
