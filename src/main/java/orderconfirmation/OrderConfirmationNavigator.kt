/*
 * Declares the router contract that performs OrderConfirmationAction navigations and unregisters
 * on ON_DESTROY.
 */
package orderconfirmation

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import app.mvp.NavigableView

interface OrderConfirmationNavigator : NavigableView {
    fun navigate(action: OrderConfirmationAction)

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun unregister()
}
