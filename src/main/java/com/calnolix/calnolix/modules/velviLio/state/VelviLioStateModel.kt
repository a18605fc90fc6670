/*
 * Holds one screen's state as MutableLiveData fields, plus two enums for the view layout and the
 * flow.
 */
package com.calnolix.calnolix.modules.velviLio.state

import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData

import com.calnolix.calnolix.models.location.LocationModel
import com.calnolix.calnolix.models.nutritionTarget.NutritionTargetModel
import com.calnolix.calnolix.models.velviLio.VelviLioModel

import app.mvp.ComponentModels
import app.options.Header
import app.options.OptionSection

class VelviLioStateModel(
    val velviLio: MutableLiveData<VelviLioModel> = MutableLiveData(),
    val location: MutableLiveData<LocationModel> = MutableLiveData(),
    val isLoading: MutableLiveData<Boolean> = MutableLiveData(false),
    val header: MutableLiveData<Header> = MutableLiveData(),
    val sections: MutableLiveData<List<OptionSection>> = MutableLiveData(),
    val toolbar: MutableLiveData<ComponentModels.ConfigurableItem> = MutableLiveData(),
    val viewConfig: MutableLiveData<ViewConfig> = MutableLiveData(),
    val config: MutableLiveData<Config> = MutableLiveData(),
    var nutritionTarget: MutableLiveData<NutritionTargetModel> = MutableLiveData(),
    var shouldShowOptions: MutableLiveData<Boolean> = MutableLiveData()
) {
    @Keep
    enum class ViewConfig {
        STANDARD,
        OPTIONS,
        NO_STORES_AVAILABLE
    }

    @Keep
    enum class Config {
        STANDARD,
        ONBOARDING
    }
}
