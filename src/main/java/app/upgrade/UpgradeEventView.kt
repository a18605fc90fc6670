/*
 * Navigable view that dispatches UpgradeEvent outcomes, with unregister marked to run on
 * ON_DESTROY.
 */
package app.upgrade

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import app.mvp.NavigableView

interface UpgradeEventView : NavigableView {
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun unregister()

    fun dispatchEvent(evt: UpgradeEvent)
}
