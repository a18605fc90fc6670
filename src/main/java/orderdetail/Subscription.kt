/*
 * Lifecycle presenter contract whose unregister is annotated to run on ON_DESTROY.
 */
package orderdetail

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import app.mvp.LifecyclePresenter

interface Subscription : LifecyclePresenter {

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun unregister()
}
