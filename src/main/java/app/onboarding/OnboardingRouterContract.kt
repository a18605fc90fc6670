package app.onboarding

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import app.mvp.NavigableView

/**
 * Takes onboarding navigation moves, and unregister runs on the ON_DESTROY lifecycle event.
 */
interface OnboardingRouterContract : NavigableView {

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun unregister()

    fun navigate(navigation: OnboardingNavigation)
}
