/*
 * Operations the scanner view calls on its view model, including handing over a scanned barcode,
 * which may be null.
 */
package barcodescanner

import app.barcode.ScreenLayout
import app.mvp.BaseView

interface BarcodeViewModelContract: BaseView {
    fun startScanning()
    fun setView(view: BarcodeViewContract)

    fun close()

    fun setArgs(args: BarcodeScannerFragmentArgs)
    fun getState(): ScreenLayout
    fun onBarcodeScanned(barcode: String?)
}
