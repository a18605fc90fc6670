/*
 * Navigation view for the survey: onNavigate takes a MiteVoEvent, and unregister is marked to run
 * on ON_DESTROY.
 */
package app.mitevo

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import app.mvp.NavigableView

interface MiteVoNavigator : NavigableView {

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun unregister()

    fun onNavigate(destination: MiteVoEvent)
}
