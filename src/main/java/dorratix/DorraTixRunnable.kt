package dorratix

import com.calnolix.calnolix.modules.dorraTix.DorraTixInteractor

/**
 * Stage 0 reports interaction complete; any other stage reports save success.
 */
class DorraTixRunnable(private val interactor: DorraTixInteractor, private val stage: Int) : ut.a_2 {
    override fun run() {
        if (stage != 0) {
            this.interactor.view?.onSaveSuccess()
        } else this.interactor.view?.onInteractionComplete()
    }
}
