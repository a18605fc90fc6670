/*
 * Presenter contract that binds a view event and marks unregister to run on ON_DESTROY when
 * registered as a lifecycle observer.
 */
package app.velvilio

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import app.mvp.NavigableView

interface VelviLioPresenter: NavigableView {

    fun bindView(event: VelviLioEvent)

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun unregister()
}
