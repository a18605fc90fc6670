/*
 * One listener class serves two buttons: type 0 asks the fragment's presenter to close, and any
 * other type starts scanning again. When the presenter is null, a click does nothing.
 */
package barcodescanner

import android.view.View
import com.calnolix.calnolix.modules.barcodeScanner.BarcodeScannerFragment

class BarcodeScannerClickListener(val fragment: BarcodeScannerFragment,
                                  val type: Int) : View.OnClickListener {
    override fun onClick(it: View?) {
        when (type) {
            0 -> fragment.presenter?.close()
            else -> fragment.presenter?.startScanning()
        }
    }
}
