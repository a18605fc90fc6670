/*
 * Navigator contract whose unregister is called when the observed lifecycle reaches ON_DESTROY.
 */
package menuitemdetail

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import app.mvp.NavigableView

interface MenuItemDetailNavigator : NavigableView {
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun unregister()
}
