/*
 * Pairs each pickup page with its location model and gives each state a key.
 */
package app.pickup2

import com.calnolix.calnolix.models.pickupLocation.PickupLocationModel

sealed class PickupState(open val state: PickupPage) {
  /**
   * A location with no id falls back to the class name, so all such states share one key.
   */
  fun pickupId(): String = when (this) {
    is PICKUP_LOCATION -> this.pickupLocation.pickupLocationId ?: this.javaClass.name
  }

  data class PICKUP_LOCATION(override val state: PickupPage, val pickupLocation: PickupLocationModel) :
    PickupState(state)
}
