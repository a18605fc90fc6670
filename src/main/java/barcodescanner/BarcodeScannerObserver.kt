/*
 * Applies one stream of scanner UI state to the fragment's views. The constructor's type picks the
 * stream: 0 is the header buttons, 1 is progress bar visibility, 2 is the flashlight, and any
 * other value is the footer. Each branch casts the incoming value to the type it expects, so the
 * observer must be registered on data of the matching kind.
 */
package barcodescanner

import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import app.barcode.FooterModel
import com.calnolix.calnolix.R.id as ViewIds
import com.calnolix.calnolix.modules.barcodeScanner.BarcodeScannerFragment
import app.mvp.ComponentModels

class BarcodeScannerObserver(val fragment: BarcodeScannerFragment,
                             val type: Int) : Observer<Any?> {

    override fun onChanged(it: Any?) {
        with<BarcodeScannerFragment, Unit>(fragment) {
            when (type) {
                0 -> applyHeaderState(it as ComponentModels.TitledButtonPair)
                1 -> (findCachedViewById(ViewIds.progressBar) as ProgressBar).apply {
                    isVisible = it as Boolean
                }
                2 -> {
                    val value = it as Boolean?

                    if (scannerView.flash != value) {
                        try {
                            scannerView.postDelayed({ scannerView.flash = value == true }, 500L)
                        } catch (e: Throwable) {
                            resultCache.logError(e)
                        }
                    }
                }
                else -> {
                    val footerModel = it as FooterModel
                    (findCachedViewById(ViewIds.footerTextView) as TextView?)?.text = footerModel.titleText
                    (findCachedViewById(ViewIds.footerTextView) as TextView?)?.isVisible = footerModel.isVisible
                }
            }
        }
    }

}
