/*
 * LiveData holders for the weight log screen: header, entry sections, action sheet, weight, log
 * date, unit and loading flag. Each one starts with no value until something is posted to it.
 */
package app.ixsavio.entry

import androidx.lifecycle.MutableLiveData
import app.mvp.ComponentModels
import app.model.unit.WeightUnit
import java.util.Date

class WeightLogViewState(
    val header: MutableLiveData<ComponentModels.TitledButtonPair?> = MutableLiveData(),
    val sections: MutableLiveData<List<EntryList>> = MutableLiveData(),
    val actionSheet: MutableLiveData<ComponentModels.ActionSheet?> = MutableLiveData(),
    val weight: MutableLiveData<Double?> = MutableLiveData(),
    val logDate: MutableLiveData<Date?> = MutableLiveData(),
    val unit: MutableLiveData<WeightUnit?> = MutableLiveData(),
    val isLoading: MutableLiveData<Boolean?> = MutableLiveData()
)
