/*
 * Navigable view that takes IxsaVioAction targets and unregisters on ON_DESTROY through the
 * lifecycle annotation.
 */
package app.ixsavio

import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.Lifecycle
import app.mvp.NavigableView

interface IxsaVioFlowView : NavigableView {
    fun navigateTo(navigatable: IxsaVioAction)

    /**
     * Tagged with ON_DESTROY, like IxsaVioView.unregister.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun unregister()
}
