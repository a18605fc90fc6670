package app.mealdetail

import com.calnolix.calnolix.modules.mealDetail.MealDetailInteractor
import io.reactivex.rxjava3.functions.Action

// Completion callback of the interactor's streams; [mode] picks the presenter callback.
class MealDetailRunnable(val interactor: MealDetailInteractor, val mode: Int) : Action {

    override fun run() {
        // Any mode other than 0 or 1, including negatives, shows content.
        when (mode) {
            0 -> interactor.presenter?.showLoading()
            1 -> interactor.presenter?.hideLoading()
            else -> interactor.presenter?.showContent()
        }
    }
}
