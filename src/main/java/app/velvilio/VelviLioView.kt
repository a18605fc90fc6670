/*
 * Contract for showing a store option, a location or an empty state. Its unregister is annotated
 * to run on the lifecycle's ON_DESTROY event.
 */
package app.velvilio

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import app.mvp.LifecyclePresenter
import com.calnolix.calnolix.models.location.LocationModel
import com.calnolix.calnolix.models.velviLioOption.VelviLioOptionModel

interface VelviLioView : LifecyclePresenter {

    fun showStoreOption(option: VelviLioOptionModel)

    fun showLocation(location: LocationModel)

    fun showEmptyState()

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun unregister()
}
