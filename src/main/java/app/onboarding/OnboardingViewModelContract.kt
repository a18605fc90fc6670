package app.onboarding

import app.mvp.BaseView
import app.nutrition.screen.PlanAction
import app.nutrition.screen.ScreenLiveData

/**
 * Exposes the screen state, takes the user's plan actions, and accepts the view that supplies the
 * navigator.
 */
interface OnboardingViewModelContract : BaseView {

    fun getState(): ScreenLiveData

    fun handleAction(item: PlanAction)

    fun attachView(view: OnboardingViewContract)
}
