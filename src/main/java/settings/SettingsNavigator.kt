/*
 * Navigator for the settings screen that takes SettingsAction values; unregister is annotated to
 * run on ON_DESTROY when the implementation observes a lifecycle.
 */
package settings

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import app.mvp.NavigableView

interface SettingsNavigator : NavigableView {

    fun navigateTo(action: SettingsAction)

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun unregister()
}
