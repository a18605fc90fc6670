/*
 * Contract for showing a selected location id or a location's detail under a tag, with unregister
 * bound to the ON_DESTROY lifecycle event.
 */
package app.pickuplocation

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import app.mvp.LifecyclePresenter
import com.calnolix.calnolix.models.pickupLocation.PickupLocationModel

interface PickupLocationView : LifecyclePresenter {
    fun showSelectedLocationId(storeId: String)
    fun showLocationDetail(location: PickupLocationModel, tag: String)

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun unregister()
}
