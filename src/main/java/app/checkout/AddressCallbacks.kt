/*
 * Declares the address view contract, with unregister tagged to run on ON_DESTROY once registered
 * as a lifecycle observer.
 */
package app.checkout

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import app.mvp.NavigableView

interface AddressCallbacks : NavigableView {

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun unregister()
    fun showAddressSelector(action: CheckoutAction)

}
