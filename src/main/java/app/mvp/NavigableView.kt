/*
 * Navigation contract observed on a lifecycle, with unregister invoked on the owner's ON_DESTROY
 * event.
 */
package app.mvp

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

interface NavigableView: LifecycleObserver {

    fun navigateNext()

    fun showItems(action: Action)

    fun pop()

    @OnLifecycleEvent((Lifecycle.Event.ON_DESTROY))
    fun unregister()
}
