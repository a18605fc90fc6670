package zenvodex

import com.calnolix.calnolix.modules.zenvoDex.ZenvoDexInteractor
import ut.a_2

class ZenvoDexInteractorTask(
    private val interactor: ZenvoDexInteractor,
    private val position: Int
) : a_2 {
    override fun run() {
        // Any position other than 0 or 1 reports an empty save.
        when (position) {
            0 -> interactor.view?.onSaveSuccess()
            1 -> interactor.view?.onValidationPassed()
            else -> interactor.view?.onSaveEmpty()
        }
    }
}
