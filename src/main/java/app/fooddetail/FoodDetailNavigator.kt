/*
 * Navigation view for food detail that accepts a FoodDetailAction listener and, once observed on a
 * lifecycle, unregisters on ON_DESTROY.
 */
package app.fooddetail

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import app.mvp.NavigableView

interface FoodDetailNavigator: NavigableView {
  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  override fun unregister()

  fun setListener(action: FoodDetailAction)
}
