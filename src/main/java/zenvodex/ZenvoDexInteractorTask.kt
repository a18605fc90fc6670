/*
 * Runs one view callback when an Rx action completes: position 0 reports save success, 1 reports
 * validation passed, and any other position reports an empty save. Nothing happens while view is
 * null.
 */
package zenvodex

import com.calnolix.calnolix.modules.zenvoDex.ZenvoDexInteractor
import io.reactivex.rxjava3.functions.Action

class ZenvoDexInteractorTask(
    private val interactor: ZenvoDexInteractor,
    private val position: Int
) : Action {
    override fun run() {
        when (position) {
            0 -> interactor.view?.onSaveSuccess()
            1 -> interactor.view?.onValidationPassed()
            else -> interactor.view?.onSaveEmpty()
        }
    }
}
