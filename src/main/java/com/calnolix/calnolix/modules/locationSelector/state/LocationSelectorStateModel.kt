/*
 * Bundles the location selector's observable state into LiveData holders for the location list,
 * loading flag, header, sections and config mode. Only isLoading starts with a value (false), and
 * every other holder stays unset until something posts to it.
 */
package com.calnolix.calnolix.modules.locationSelector.state

import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData
import com.calnolix.calnolix.models.location.LocationModel
import locationselector.HeaderData
import locationselector.LocationSection

class LocationSelectorStateModel(
    val locations: MutableLiveData<List<LocationModel>> = MutableLiveData(),
    val isLoading: MutableLiveData<Boolean> = MutableLiveData(false),
    val header: MutableLiveData<HeaderData> = MutableLiveData(),
    val sections: MutableLiveData<List<LocationSection>> = MutableLiveData(),
    val config: MutableLiveData<Config> = MutableLiveData()
) {
    @Keep
    enum class Config { STANDARD, ONBOARDING }
}
