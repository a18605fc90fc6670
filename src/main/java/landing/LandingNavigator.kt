package landing

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import app.mvp.NavigableView

interface LandingNavigator : NavigableView {
    fun navigate(action: LandingAction)

    /**
     * If this is added as a lifecycle observer, unregister runs on destroy.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun unregister()
}
