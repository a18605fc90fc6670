/*
 * Lifecycle contract whose unregister is marked for ON_DESTROY, plus a header-image call taking a
 * URL.
 */
package blogDetail

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import app.mvp.LifecyclePresenter

interface BlogDetailLifecycleView : LifecyclePresenter {
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun unregister()

    fun showHeaderImage(url: String)
}
