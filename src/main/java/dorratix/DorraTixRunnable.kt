/*
 * Rx completion Action whose stage picks the callback: 0 signals onInteractionComplete and any
 * other value onSaveSuccess, and nothing happens while the interactor's view is null.
 */
package dorratix

import com.calnolix.calnolix.modules.dorraTix.DorraTixInteractor
import io.reactivex.rxjava3.functions.Action

class DorraTixRunnable(private val interactor: DorraTixInteractor, private val stage: Int) : Action {
    override fun run() {
        if (stage != 0) {
            this.interactor.view?.onSaveSuccess()
        } else this.interactor.view?.onInteractionComplete()
    }
}
