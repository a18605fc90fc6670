/*
 * Names the act of choosing a pickup location, carrying both the chosen location and its store.
 */
package app.pickuplocation

import app.mvp.Action
import com.calnolix.calnolix.models.pickupLocation.PickupLocationModel
import com.calnolix.calnolix.models.store.StoreModel

sealed class PickupLocationAction : Action {
    public class Select(public val pickupLocation: PickupLocationModel, public val store: StoreModel) : PickupLocationAction()
}
