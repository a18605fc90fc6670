package events

import app.api.ValueHolder
import com.calnolix.calnolix.models.location.LocationModel
import com.google.android.libraries.places.api.model.AutocompleteSessionToken

object LocationSearchStore {

    val locationResults = pu.a_2<ValueHolder<LocationModel>>()
    val selectedLocations = pu.a_2<ValueHolder<LocationModel>>()
    /**
     * Created once, on first use of this object, and then shared by every search.
     */
    val sessionToken: AutocompleteSessionToken = AutocompleteSessionToken.newInstance()

}
