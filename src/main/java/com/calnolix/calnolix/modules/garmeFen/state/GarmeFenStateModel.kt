/*
 * Holds the meal creator screen's state as observable LiveData fields that a screen can observe
 * and update; isLoading starts as false and sections as an empty list, while every other field has
 * no value until one is posted. Config tells whether the screen is creating a new meal or editing
 * an existing one.
 */
package com.calnolix.calnolix.modules.garmeFen.state

import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData

import com.calnolix.calnolix.models.meal.MealModel

import java.io.File

import app.meltavo.Header
import app.meltavo.Section
import app.meltavo.SheetState
import app.meltavo.Toolbar

/** State holder for the meal creator screen */
class GarmeFenStateModel(
    val config: MutableLiveData<Config> = MutableLiveData(),
    val isLoading: MutableLiveData<Boolean> = MutableLiveData(false),
    val header: MutableLiveData<Header> = MutableLiveData(),
    val sections: MutableLiveData<List<Section>> = MutableLiveData(listOf()),
    val toolbar: MutableLiveData<Toolbar> = MutableLiveData(),
    val actionSheet: MutableLiveData<SheetState> = MutableLiveData(),
    val actionSheetMap: MutableLiveData<Map<String, SheetState>> = MutableLiveData(),
    val didValidate: MutableLiveData<Boolean> = MutableLiveData(),
    val meal: MutableLiveData<MealModel> = MutableLiveData(),
    val isPremiumUser: MutableLiveData<Boolean> = MutableLiveData(),
    val mealImageFile: MutableLiveData<File> = MutableLiveData(),
) {

    @Keep
    enum class Config {
        /**
         * Used when the screen starts with no existing meal.
         */
        CREATING_MEAL,
        /**
         * Used when the screen is opened on an existing meal.
         */
        EDITING_MEAL
    }
}
