/*
 * Navigable view that shows a social login provider and unregisters once its lifecycle is
 * destroyed.
 */
package app.login2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import app.mvp.NavigableView

interface SocialLoginView: NavigableView {
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun unregister()

    fun showSocialProvider(iconLink: LoginNavigation?)
}
