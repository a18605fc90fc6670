package data.nutrition

import com.calnolix.calnolix.models.nutritionProtocol.NutritionProtocolModel
import com.calnolix.calnolix.models.nutritionProtocolConfig.NutritionProtocolConfigModel
import com.calnolix.calnolix.models.nutritionTarget.NutritionTargetModel
import app.api.ValueHolder
import app.weekday.Weekday
import qt.b_2
import qt.p_2
import qt.y_2
import java.util.Date

interface NutritionProtocolRepository2 {
    fun observeProtocolConfig(): y_2<NutritionProtocolConfigModel>
    /**
     * The current protocol may be absent, so it comes wrapped in a ValueHolder.
     */
    fun observeCurrentProtocol(): y_2<ValueHolder<NutritionProtocolModel>>
    /** The current protocol as the protocol store holds it. */
    fun fetchCurrentProtocol(): y_2<ValueHolder<NutritionProtocolModel>> = observeCurrentProtocol()
    fun observeProtocolsByTarget(
            targetsByKey: Map<Weekday, NutritionTargetModel>
    ): y_2<Map<Weekday, NutritionProtocolModel>>
    fun createProtocolFromTarget(nutritionTarget: NutritionTargetModel): y_2<NutritionProtocolModel>
    /**
     * The argument is a protocol model despite its name.
     */
    fun updateProtocol(nutritionTarget: NutritionProtocolModel): y_2<NutritionProtocolModel>
    fun getTargetsByKey(): y_2<Map<Weekday, NutritionTargetModel>>
    /**
     * Same result type as observeTargetForDate, but returned as p_2 instead of y_2.
     */
    fun fetchTargetForDate(date: Date): p_2<ValueHolder<NutritionTargetModel>>
    fun observeTargetForDate(date: Date): y_2<ValueHolder<NutritionTargetModel>>
    fun saveProtocolConfig(config: NutritionProtocolConfigModel): b_2
}
