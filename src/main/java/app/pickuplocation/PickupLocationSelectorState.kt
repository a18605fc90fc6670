package app.pickuplocation

import androidx.lifecycle.MutableLiveData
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
    val pages: MutableLiveData<Pager> = MutableLiveData(),
    val items: MutableLiveData<List<SelectorItem>> = MutableLiveData(),
    val header: MutableLiveData<ComponentModels.TitledButtonPair> = MutableLiveData(),
    val isLoading: MutableLiveData<Boolean> = MutableLiveData()
) {
    var pickupLocations: List<PickupLocationModel> = emptyList()
    var userLocation: LocationModel? = null
    var selected: PickupLocationModel? = null
    val saving = mutableMapOf<String, Boolean>()
}
