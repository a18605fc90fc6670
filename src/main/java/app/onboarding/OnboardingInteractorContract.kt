/*
 * The view model calls startOnboarding to begin work, and unregister runs on the ON_DESTROY
 * lifecycle event.
 */
package app.onboarding

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import app.mvp.LifecyclePresenter

interface OnboardingInteractorContract : LifecyclePresenter {
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun unregister()

    fun startOnboarding()
}
