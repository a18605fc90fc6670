/*
 * Navigation actions the scanner can emit; NavigateToFood carries the found food id and the target
 * log section.
 */
package barcodescanner

import com.calnolix.calnolix.models.logSection.LogSectionModel
import app.mvp.Action

sealed class BarcodeScannerAction: Action {
    class NavigateToFood(val foodId: String,
                         val targetLogSection: LogSectionModel): BarcodeScannerAction()
}
