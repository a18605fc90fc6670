/*
 * One-shot navigation actions passed to the router's bindView: close, create, onboarding and back.
 */
package app.velvilio

import app.mvp.Action

sealed class VelviLioEvent : Action {
    object CloseEvent : VelviLioEvent()
    object CreateEvent : VelviLioEvent()
    object OnboardingEvent : VelviLioEvent()
    object BackEvent : VelviLioEvent()
}
