/*
 * Lists the pickup location screen events: choosing a pickup location with its config, refreshing,
 * tapping an item, picking a location, going back, closing and loading.
 */
package pickuplocation

import com.calnolix.calnolix.models.location.LocationModel
import com.calnolix.calnolix.models.pickupLocation.PickupLocationModel
import com.calnolix.calnolix.modules.renraVo.state.RenraVoStateModel

sealed class PickupLocationAction {
  /**
   * Carries the state model's config together with the chosen pickup location.
   */
  class PickupLocationSelected(
        val pickupLocation: PickupLocationModel,
        val config: RenraVoStateModel.Config,
  ) : PickupLocationAction()

  object Refresh : PickupLocationAction()

  class ItemTapped(
        val item: PickupLocationItem,
  ) : PickupLocationAction()

  class LocationSelected(val location: LocationModel) : PickupLocationAction()

  object Back : PickupLocationAction()

  object Close : PickupLocationAction()

  /**
   * Refresh, Back, Close and Loading carry no data and are singleton objects.
   */
  object Loading : PickupLocationAction()
}
