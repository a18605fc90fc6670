/*
 * The three argument-free moves the view model asks the router to make.
 */
package app.onboarding

import app.mvp.Action

sealed class OnboardingNavigation : Action {
    object Next : OnboardingNavigation()
    object Back : OnboardingNavigation()
    object Done : OnboardingNavigation()

}
