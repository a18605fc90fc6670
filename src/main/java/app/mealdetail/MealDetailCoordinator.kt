/*
 * Declares the navigation side of the meal detail screen: unregister is bound to ON_DESTROY, and
 * onPanelSelected receives the chosen MealLogAction.
 */
package app.mealdetail

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import app.mvp.NavigableView

interface MealDetailCoordinator : NavigableView {
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun unregister()

    fun onPanelSelected(mealLogAction: MealLogAction)
}
