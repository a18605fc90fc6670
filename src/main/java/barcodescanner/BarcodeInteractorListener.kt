/*
 * Callbacks through which a barcode lookup reports a found food id or a failure.
 */
package barcodescanner

interface BarcodeInteractorListener {
    fun onFailure(error: Throwable)
    fun onBarcodeFound(foodId: String)
}
