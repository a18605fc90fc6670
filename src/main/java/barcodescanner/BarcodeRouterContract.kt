/*
 * Navigation contract for the scanner screen, which takes a scanner action and unregisters on
 * ON_DESTROY.
 */
package barcodescanner

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import app.mvp.NavigableView

interface BarcodeRouterContract: NavigableView {
    fun navigate(action: BarcodeScannerAction)
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun unregister()
}
