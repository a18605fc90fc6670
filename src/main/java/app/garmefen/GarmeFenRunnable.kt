/*
 * Runs one view call as an Rx Action: 0 hides loading, 1 shows content, and any other number calls
 * onRetry. A null view means nothing runs.
 */
package app.garmefen

import com.calnolix.calnolix.modules.garmeFen.GarmeFenInteractor

class GarmeFenRunnable(private val interactor : GarmeFenInteractor, private val branch : Int) : io.reactivex.rxjava3.functions.Action {
    override fun run() {
        when(branch) {
            0 -> interactor.view?.hideLoading()
            1 -> interactor.view?.showContent()
            else -> interactor.view?.onRetry()
        }

    }
}
