package app.pickuplocation

import androidx.lifecycle.f0_2
import app.mvp.ComponentModels
import app.pickup2.Pager
import app.pickup2.SelectorItem
import com.calnolix.calnolix.models.location.LocationModel
import com.calnolix.calnolix.models.pickupLocation.PickupLocationModel

/**
 * The pickup selector's state: the page per place, the map's markers, the header and the loading
 * flag, and what they are built from (the places, where the user is, the chosen place and the
 * places being saved).
 */
class PickupLocationSelectorState(
    val pages: f0_2<Pager> = f0_2(),
    val items: f0_2<List<SelectorItem>> = f0_2(),
    val header: f0_2<ComponentModels.TitledButtonPair> = f0_2(),
    val isLoading: f0_2<Boolean> = f0_2()
) {
    var pickupLocations: List<PickupLocationModel> = emptyList()
    var userLocation: LocationModel? = null
    var selected: PickupLocationModel? = null
    val saving = mutableMapOf<String, Boolean>()
}
