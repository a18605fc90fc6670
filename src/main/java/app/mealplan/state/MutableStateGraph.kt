package app.mealplan.state

import androidx.lifecycle.MutableLiveData
import app.model.unit.HeightUnitOption
import app.model.unit.WeightUnit
import app.mvp.ComponentModels

/**
 * State of the units editor. isLoading holds the weight unit and unit the height unit; weight
 * caches the unit sheets by measure; logDate is true while the units load.
 */
class MutableStateGraph(
    val header: MutableLiveData<ComponentModels.TitledButtonPair?> = MutableLiveData(),
    val sections: MutableLiveData<List<SectionState>> = MutableLiveData(),
    val actionSheet: MutableLiveData<ComponentModels.ActionSheet> = MutableLiveData(),
    val weight: MutableLiveData<Map<String, ComponentModels.ActionSheet>?> = MutableLiveData(emptyMap()),
    val logDate: MutableLiveData<Boolean> = MutableLiveData(false),
    val unit: MutableLiveData<HeightUnitOption?> = MutableLiveData(),
    val isLoading: MutableLiveData<WeightUnit?> = MutableLiveData()
)
