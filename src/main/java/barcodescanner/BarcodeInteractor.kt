/*
 * Presenter contract for looking up a barcode, with unregister bound to the ON_DESTROY lifecycle
 * event.
 */
package barcodescanner

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import app.mvp.LifecyclePresenter

interface BarcodeInteractor : LifecyclePresenter {
    fun searchBarcode(barcode: String)

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun unregister()
}
