/*
 * Navigable view whose unregister is also bound to the ON_DESTROY lifecycle event.
 */
package app.promocode

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import app.mvp.NavigableView

interface PromoCodeEntryRouterContract : NavigableView {
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun unregister()
}
