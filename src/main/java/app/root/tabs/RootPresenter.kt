/*
 * Presenter contract: unregister runs on ON_DESTROY when observed; the other calls toggle loading
 * and refresh tabs.
 */
package app.root.tabs

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import app.mvp.LifecyclePresenter

interface RootPresenter : LifecyclePresenter {
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun unregister()

    fun showLoading()
    fun hideLoading()
    fun refreshTabs()
}
