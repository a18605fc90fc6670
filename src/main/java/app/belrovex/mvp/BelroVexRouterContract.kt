package app.belrovex.mvp

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import app.mvp.NavigableView

/**
 * The router contract for BelroVex screen
 *
 */
interface BelroVexRouterContract: NavigableView {

    /**
     * unregisters the router when the lifecycle is destroyed
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun unregister()
}
