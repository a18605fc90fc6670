/*
 * Presenter contract for the location selector. It binds a possibly null activity, reacts to
 * selecting and confirming a location, and unregisters on destroy.
 */
package app.location2

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import app.mvp.LifecyclePresenter
import com.calnolix.calnolix.models.location.LocationModel

interface LocationSelectorListener : LifecyclePresenter {

    fun bindActivity(activity: Activity?)
    fun onLocationSelected(location: LocationModel)
    fun onLocationConfirmed(location: LocationModel)

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun unregister()
}
