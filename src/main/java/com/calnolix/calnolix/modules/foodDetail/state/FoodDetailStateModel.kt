/*
 * Groups the food-detail screen state as separate LiveData fields, so observers can watch loading,
 * premium, layout, food and serving selections independently. Each field holds no value until
 * something sets it. Two nested enums hold the screen mode and the refresh style.
 */
package com.calnolix.calnolix.modules.foodDetail.state

import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData
import com.calnolix.calnolix.models.food.FoodModel
import com.calnolix.calnolix.models.serving.ServingModel
import com.calnolix.calnolix.modules.foodDetail.FoodDetailContracts
import app.mvp.ComponentModels
import foodDetail.state.Footer
import foodDetail.state.Section

/**
 * Every property is a constructor default, so a caller can pass pre-filled LiveData instead of
 * fresh empty ones.
 */
class FoodDetailStateModel(
    val isLoading: MutableLiveData<Boolean> = MutableLiveData(),
    val isExpanded: MutableLiveData<Boolean> = MutableLiveData(),
    val isPremium: MutableLiveData<Boolean> = MutableLiveData(),
    val isInitialLoad: MutableLiveData<Boolean> = MutableLiveData(),
    val config: MutableLiveData<Config> = MutableLiveData(),
    val refreshStyle: MutableLiveData<RefreshStyle> = MutableLiveData(),
    val sections: MutableLiveData<List<Section>> = MutableLiveData(),
    val toolbar: MutableLiveData<ComponentModels.ConfigurableItem> = MutableLiveData(),
    val header: MutableLiveData<ComponentModels.TitledButtonPair> = MutableLiveData(),
    val footer: MutableLiveData<Footer> = MutableLiveData(),
    val food: MutableLiveData<FoodModel> = MutableLiveData(),
    val selectedServing: MutableLiveData<ServingModel> = MutableLiveData(),
    val quantity: MutableLiveData<Double> = MutableLiveData(),
    val argument: MutableLiveData<FoodDetailContracts.Argument> = MutableLiveData()
) {
    @Keep
    enum class Config {
        CREATING_SEARCH_ENTRY,
        EDITING_SEARCH_ENTRY,
        EDITING_FOOD_ENTRY,
        EDITING_MEAL_ITEM
    }

    @Keep
    enum class RefreshStyle {
        NONE,
        DIFF
    }
}
