/*
 * Presenter for the profile screen: it can refresh the profile, and its unregister call is bound
 * to the lifecycle's ON_DESTROY event.
 */
package app.profile

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import app.mvp.LifecyclePresenter

interface ProfileScreen : LifecyclePresenter {
  fun refreshProfile()

  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  override fun unregister()
}
