/*
 * Settings router offering home and back navigation; as a lifecycle presenter, its unregister is
 * annotated to run on ON_DESTROY.
 */
package settings

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import app.mvp.LifecyclePresenter

interface SettingsRouter2 : LifecyclePresenter {

    fun navigateToHome()

    fun navigateBack()

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun unregister()
}
