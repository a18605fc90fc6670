/*
 * Router contract that receives StoreDetailAction values and, when observed by a lifecycle,
 * unregisters on ON_DESTROY.
 */
package app.state

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import app.mvp.NavigableView

interface ProfileRouting : NavigableView {

    fun onAction(action: StoreDetailAction)

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun unregister()
}
