/*
 * Work the view model hands off: load the screen, submit a code for a store, apply a code;
 * unregister runs on ON_DESTROY.
 */
package app.promocode

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import app.mvp.LifecyclePresenter

interface PromoCodeInteractor : LifecyclePresenter {
    fun loadPromoCodeEntry()
    fun applyPromoCode(code: String?)

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun unregister()

    fun submitPromoCode(code: String?, storeId: String)
}
