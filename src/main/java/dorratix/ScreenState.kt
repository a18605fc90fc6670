package dorratix

import androidx.lifecycle.MutableLiveData
import app.dorratix.PlanHeader
import app.dorratix.TargetSection
import app.mvp.ComponentModels
import app.weekday.Weekday
import com.calnolix.calnolix.models.nutritionProtocolConfig.NutritionProtocolConfigModel
import com.calnolix.calnolix.models.nutritionTarget.NutritionTargetModel
import com.calnolix.calnolix.models.user.UserModel

/**
 * The targets editor's state: header, rows, loading flag and tabs the screen shows, and the
 * target, daily targets, protocol config, premium flag and user they are built from.
 */
class ScreenState(
    val headerLiveData: MutableLiveData<ComponentModels.TitledButtonPair> = MutableLiveData(),
    val contentLiveData: MutableLiveData<List<TargetSection>> = MutableLiveData(),
    val toggleLiveData: MutableLiveData<Boolean> = MutableLiveData(),
    val statusLiveData: MutableLiveData<ComponentModels.SelectionModel<PlanHeader>> = MutableLiveData(),
    val primaryLiveData: MutableLiveData<Boolean> = MutableLiveData(),
    val didValidate: MutableLiveData<NutritionTargetModel> = MutableLiveData(),
    val showsSearchResults: MutableLiveData<Map<Weekday, NutritionTargetModel>> = MutableLiveData(),
    val searchBar: MutableLiveData<NutritionProtocolConfigModel> = MutableLiveData(),
    val sections: MutableLiveData<Boolean> = MutableLiveData(),
    val footer: MutableLiveData<UserModel> = MutableLiveData()
)
