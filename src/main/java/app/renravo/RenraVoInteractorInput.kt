/*
 * Lifecycle-bound presenter contract for the pickup location screen.
 */
package app.renravo

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import app.mvp.LifecyclePresenter
import com.calnolix.calnolix.models.pickupLocation.PickupLocationModel

interface RenraVoInteractorInput :
    LifecyclePresenter {
    fun close()
    fun returnLocation(
        locationModel: PickupLocationModel,
        isSelectedFromModal: String
    )

    /**
     * Annotated so that a lifecycle observing this object calls unregister on ON_DESTROY.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun unregister()
}
