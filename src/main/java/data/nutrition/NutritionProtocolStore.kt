/*
 * Declares the protocol store: a one-shot list of all protocols, a write of macro targets keyed by
 * Nutrient, and creation of a protocol from per-nutrient ratio lists with maximum and minimum
 * calorie lists.
 */
package data.nutrition

import com.calnolix.calnolix.models.nutritionProtocol.NutritionProtocolModel
import app.nutrition.Nutrient
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface NutritionProtocolStore {
    fun observeProtocols(): Single<List<NutritionProtocolModel>>
    fun updateMacroTargets(updatedTargets: Map<Nutrient, Double>): Completable
    fun createProtocolFromRatios(
        ratios: Map<Nutrient, List<Double>>, maxDietCalories: MutableList<Double>,
        minDietCalories: MutableList<Double>
    ): Single<NutritionProtocolModel>
}
