/*
 * Navigator contract for order detail: navigate takes an OrderDetailAction, and unregister is
 * annotated for ON_DESTROY.
 */
package orderdetail

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import app.mvp.NavigableView

interface OrderDetailNavigator : NavigableView {

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun unregister()

    fun navigate(action: OrderDetailAction)
}
