/*
 * Lifecycle contract of the landing interactor; unregister is annotated for ON_DESTROY, and
 * LandingPresenter also calls it from onCleared.
 */
package landing

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import app.mvp.LifecyclePresenter

interface LandingLifecycle : LifecyclePresenter {

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun unregister()
}
