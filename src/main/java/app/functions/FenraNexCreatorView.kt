/*
 * Screen contract that shows log sections and hides the loading state.
 */
package app.functions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import app.mvp.LifecyclePresenter
import com.calnolix.calnolix.models.logSection.LogSectionModel

interface FenraNexCreatorView : LifecyclePresenter {
    /**
     * @param sections The sections to be handled.
     */
    fun showLogSections(sections: List<LogSectionModel>)

    fun hideLoading()

    /**
     * When registered as a lifecycle observer, unregister runs on the owner's ON_DESTROY event.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun unregister()
}
