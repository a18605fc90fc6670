/*
 * Navigation view for search. It is shown with an optional LogAction and unregisters on lifecycle
 * destroy.
 */
package app.search2

import androidx.lifecycle.Lifecycle.Event
import androidx.lifecycle.OnLifecycleEvent
import app.mvp.NavigableView

interface SearchNavigationView : NavigableView {
  fun showNavigation(logAction: LogAction?)
  @OnLifecycleEvent(Event.ON_DESTROY)
  override fun unregister()
}
