/*
 * The onboarding view needs only what MessageView offers and declares nothing of its own.
 */
package app.onboarding

import app.mvp.MessageView

interface OnboardingViewContract : MessageView
