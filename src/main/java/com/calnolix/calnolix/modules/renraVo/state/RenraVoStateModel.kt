/*
 * Holds a screen's state as LiveData: sections, toolbar, loading and saving flags, header and
 * pickup location. Each field starts with no value until set.
 */
package com.calnolix.calnolix.modules.renraVo.state

import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData
import com.calnolix.calnolix.models.pickupLocation.PickupLocationModel
import pickuplocation.PickupLocationList
import app.mvp.ComponentModels

class RenraVoStateModel(
    // Sections
    val sections: MutableLiveData<List<PickupLocationList>> = MutableLiveData(),

    // Components
    val toolbar: MutableLiveData<ComponentModels.ConfigurableItem> = MutableLiveData(),
    val isLoading: MutableLiveData<Boolean> = MutableLiveData(),
    val isSaving: MutableLiveData<Boolean> = MutableLiveData(),
    val header: MutableLiveData<ComponentModels.TitledButtonPair> = MutableLiveData(),
    val pickupLocation: MutableLiveData<PickupLocationModel> = MutableLiveData()
) {
    @Keep
    enum class Config {
        VIEWING,
        SELECTING,
    }
}
