/*
 * Lifecycle observer for presenters: unregister runs on ON_DESTROY, and hasActiveSubscriptions
 * reports pending work.
 */
package app.mvp

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

interface LifecyclePresenter: LifecycleObserver {

    @OnLifecycleEvent((Lifecycle.Event.ON_DESTROY))
    fun unregister()

    fun hasActiveSubscriptions(): Boolean
}
