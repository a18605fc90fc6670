/*
 * A navigable view that shows cart updates and unregisters when its lifecycle owner is destroyed.
 */
package cart

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent

import app.mvp.NavigableView

interface CartSectionView: NavigableView {
    fun showCartUpdate(update: CartUpdate)
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun unregister()
}
