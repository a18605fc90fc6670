/*
 * Interactor contract for the find-store screen that unregisters when an observed lifecycle
 * reaches ON_DESTROY.
 */
package findstore

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import app.mvp.LifecyclePresenter

interface FindStoreUseCase : LifecyclePresenter {
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun unregister()
}
