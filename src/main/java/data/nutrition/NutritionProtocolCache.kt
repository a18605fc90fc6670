/*
 * Declares the nutrition protocol operations: reading the protocol config, the current protocol,
 * per-weekday targets and the target for a date, and creating, updating and saving protocols and
 * config. Every result is an RxJava Single, Observable or Completable, and values that may be
 * missing come wrapped in ValueHolder.
 */
package data.nutrition

import com.calnolix.calnolix.models.nutritionProtocol.NutritionProtocolModel
import com.calnolix.calnolix.models.nutritionProtocolConfig.NutritionProtocolConfigModel
import com.calnolix.calnolix.models.nutritionTarget.NutritionTargetModel
import app.api.ValueHolder
import app.weekday.Weekday
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import java.util.Date

interface NutritionProtocolCache {
    fun observeProtocolConfig(): Single<NutritionProtocolConfigModel>
    fun observeCurrentProtocol(): Single<ValueHolder<NutritionProtocolModel>>
    /** The current protocol as the protocol store holds it. */
    fun fetchCurrentProtocol(): Single<ValueHolder<NutritionProtocolModel>> = observeCurrentProtocol()
    /**
     * Takes targets keyed by Weekday and answers with protocols that are also keyed by Weekday.
     */
    fun observeProtocolsByTarget(
            targetsByKey: Map<Weekday, NutritionTargetModel>
    ): Single<Map<Weekday, NutritionProtocolModel>>
    fun createProtocolFromTarget(nutritionTarget: NutritionTargetModel): Single<NutritionProtocolModel>
    fun updateProtocol(nutritionTarget: NutritionProtocolModel): Single<NutritionProtocolModel>
    fun getTargetsByKey(): Single<Map<Weekday, NutritionTargetModel>>
    /**
     * Same result type as observeTargetForDate, but returned as Observable instead of Single.
     */
    fun fetchTargetForDate(date: Date): Observable<ValueHolder<NutritionTargetModel>>
    fun observeTargetForDate(date: Date): Single<ValueHolder<NutritionTargetModel>>
    /**
     * Completes with no value, so callers learn only of success or an error.
     */
    fun saveProtocolConfig(config: NutritionProtocolConfigModel): Completable
}
