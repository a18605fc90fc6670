/*
 * Runs one no-argument RxJava action on the log interactor's output, chosen by the caseIndex fixed
 * at construction. Indices 5 and 6 both navigate back, any other unlisted index ends the refresh,
 * and a null output does nothing.
 */
package app.log.nav

import com.calnolix.calnolix.modules.log.LogInteractor
import io.reactivex.rxjava3.functions.Action

class LogInteractorRunnable(private val interactor: LogInteractor,
                            private val caseIndex: Int) : Action {
    override fun run() {
        when (caseIndex) {
            0 -> interactor.output?.scrollToTop()
            1 -> interactor.output?.navigateToMealPlan()
            2 -> interactor.output?.showProgress()
            3 -> interactor.output?.dismissDialog()
            4 -> interactor.output?.showSuccessMessage()
            5, 6 -> interactor.output?.navigateBack()
            else -> interactor.output?.onRefreshComplete()
        }
    }
}
