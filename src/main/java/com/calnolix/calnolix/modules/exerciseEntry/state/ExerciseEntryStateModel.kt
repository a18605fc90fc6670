/*
 * Holds the observable state of the exercise entry screen as separate MutableLiveData holders,
 * each created with no value until something sets it. Config records whether an entry is being
 * added or edited.
 */
package com.calnolix.calnolix.modules.exerciseEntry.state

import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData

import app.exercise2.EntrySection
import app.mvp.ComponentModels
import com.calnolix.calnolix.models.exercise.ExerciseModel
import com.calnolix.calnolix.models.exerciseEntry.ExerciseEntryModel

class ExerciseEntryStateModel(
    val header: MutableLiveData<ComponentModels.TitledButtonPair> = MutableLiveData(),
    val sections: MutableLiveData<List<EntrySection>> = MutableLiveData(),
    val actionSheet: MutableLiveData<ComponentModels.ActionSheet> = MutableLiveData(),
    val exerciseEntry: MutableLiveData<ExerciseEntryModel> = MutableLiveData(),
    val exercises: MutableLiveData<List<ExerciseModel>> = MutableLiveData(),
    val selectedExercise: MutableLiveData<ExerciseModel> = MutableLiveData(),
    val currentWeight: MutableLiveData<Double> = MutableLiveData(),
    val config: MutableLiveData<Config> = MutableLiveData(),
    val isLoading: MutableLiveData<Boolean> = MutableLiveData()
) {

    /**
     * Keep tells the code shrinker not to remove this enum, and the enum constructor line keeps
     * its two values, ADDING and EDITING.
     */
    @Keep
    enum class Config {
        ADDING,
        EDITING
    }
}
