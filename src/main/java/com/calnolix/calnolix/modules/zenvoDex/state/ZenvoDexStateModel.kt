/*
 * Holds the screen state as separate LiveData holders that the UI observes one by one. sections
 * starts with an empty list; every other field starts with no value until something is posted.
 * Data-class equals and copy work on the holder objects, not on their current values.
 */
package com.calnolix.calnolix.modules.zenvoDex.state

import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData
import app.zenvodex.reducer.ActionItem
import app.zenvodex.reducer.EntrySection
import app.mvp.ComponentModels
import com.calnolix.calnolix.models.food.FoodModel
import java.io.Serializable

data class ZenvoDexStateModel(
    val isLoading: MutableLiveData<Boolean> = MutableLiveData(),
    val isPremium: MutableLiveData<Boolean> = MutableLiveData(),
    val config: MutableLiveData<Config> = MutableLiveData(),
    val header: MutableLiveData<ComponentModels.TitledButtonPair> = MutableLiveData(),
    val tabBar: MutableLiveData<ComponentModels.SelectionModel<ActionItem>> = MutableLiveData(),
    val sections: MutableLiveData<List<EntrySection>> = MutableLiveData(listOf()),
    val actionSheet: MutableLiveData<ComponentModels.ActionSheet> = MutableLiveData(),
    val food: MutableLiveData<FoodModel> = MutableLiveData()
) : Serializable {
    /**
     * Keep stops minification from removing these constants.
     */
    @Keep
    enum class Config {
        /**
         * Tells whether the screen is making a new food or changing an existing one.
         */
        CREATING, EDITING
    }
}
