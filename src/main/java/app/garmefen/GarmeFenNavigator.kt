/*
 * Navigation view contract that can bind a directions sheet and unregisters itself when the owning
 * lifecycle reaches ON_DESTROY.
 */
package app.garmefen

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import app.mvp.NavigableView

interface GarmeFenNavigator : NavigableView {

    fun bindSheet(sheetView: GarmeFenDirections)

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun unregister()
}
