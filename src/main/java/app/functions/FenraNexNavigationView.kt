package app.functions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import app.mvp.NavigableView

interface FenraNexNavigationView : NavigableView {
    /**
     * Navigates the user to the provided [entry]
     * @param entry Destination to navigate towards.
     */
    fun navigateTo(entry: UpgradeEntryPoint)

    /**
     * unregister runs when the observed lifecycle reaches ON_DESTROY.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun unregister()
}
