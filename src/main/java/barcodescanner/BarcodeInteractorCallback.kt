/*
 * A single RxJava consumer that handles both lookup outcomes. Type 0 casts the value to String for
 * onBarcodeFound, and any other type casts it to Throwable for onFailure. When the presenter is
 * null, the value is dropped.
 */
package barcodescanner

import com.calnolix.calnolix.modules.barcodeScanner.BarcodeScannerInteractor
import io.reactivex.rxjava3.functions.Consumer

class BarcodeInteractorCallback(val interactor: BarcodeScannerInteractor,
                                val type: Int) : Consumer<Any> {

    override fun accept(t: Any?) {
        when (type) {
            0 -> interactor.presenter?.onBarcodeFound(t as String)
            else -> interactor.presenter?.onFailure(t as Throwable)
        }
    }

}
