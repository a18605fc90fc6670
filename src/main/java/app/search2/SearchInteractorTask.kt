package app.search2

import com.calnolix.calnolix.modules.search.SearchInteractor
import io.reactivex.rxjava3.functions.Action

/**
 * Action whose [mode] selects the view callback: 0 shows empty results, anything else hides progress.
 */
class SearchInteractorTask(private val interactor: SearchInteractor, private val mode: Int): Action {

    /**
     * Only mode 0 shows empty results. Every other value, including negatives, hides progress.
     */
    override fun run() {
        when (mode) {
            0 ->
                interactor.view?.showEmptyResults()
            else ->
                interactor.view?.hideProgress()
        }
    }
}
