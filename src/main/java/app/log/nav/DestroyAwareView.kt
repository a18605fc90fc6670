/*
 * Navigable view that binds to a LogAction presenter and runs unregister on the lifecycle's
 * ON_DESTROY event.
 */
package app.log.nav

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import app.mvp.NavigableView

interface DestroyAwareView : NavigableView {
    fun bindToPresenter(presenter: LogAction)

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun unregister()
}
