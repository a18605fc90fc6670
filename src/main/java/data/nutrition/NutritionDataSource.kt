package data.nutrition

import app.functions.DispatchFunction
import app.injection.ApiInjectable
import app.nutrition.Nutrient
import app.search.mapHttpErrorsObservable
import app.search.mapHttpErrorsSingle
import com.calnolix.calnolix.models.nutritionProtocol.NutritionProtocolMapper
import com.calnolix.calnolix.models.nutritionProtocol.NutritionProtocolModel
import com.calnolix.codegen.apis.NutritionProtocolApi
import com.calnolix.codegen.models.SetCustomNutrientsPayload
import com.calnolix.codegen.models.UpdateNutritionProtocolPayload
import kotlin.math.roundToInt
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * The remote side of the user's nutrition protocols: lists them, sets custom targets and asks the
 * server for a protocol fitted to the recorded days.
 */
class NutritionDataSource : ApiInjectable(), NutritionProtocolStore {
    lateinit var nutritionProtocolApi: NutritionProtocolApi

    override fun observeProtocols(): Single<List<NutritionProtocolModel>> =
        nutritionProtocolApi.getAllNutritionProtocols().mapHttpErrorsObservable()
            .map { protocols -> protocols.mapNotNull { NutritionProtocolMapper.mapFromJsonToModel(it) } }

    /** Targets are sent as whole numbers; nutrients missing from the map stay unset. */
    override fun updateMacroTargets(updatedTargets: Map<Nutrient, Double>): Completable {
        fun target(nutrient: Nutrient) = updatedTargets[nutrient]?.roundToInt()
        val payload = SetCustomNutrientsPayload(
            calcium = target(Nutrient.CALCIUM), calories = target(Nutrient.CALORIES),
            carbs = target(Nutrient.CARBOHYDRATE), cholesterol = target(Nutrient.CHOLESTEROL),
            fats = target(Nutrient.FAT), fiber = target(Nutrient.FIBER), iron = target(Nutrient.IRON),
            sodium = target(Nutrient.SODIUM), sugar = target(Nutrient.SUGAR),
            potassium = target(Nutrient.POTASSIUM), protein = target(Nutrient.PROTEIN),
            vitaminC = target(Nutrient.VITAMIN_C), vitaminA = target(Nutrient.VITAMIN_A)
        )
        return nutritionProtocolApi.setCustomNutrients(payload).mapHttpErrorsSingle()
    }

    /**
     * Sends the recorded daily series (calories and macros from ratios, then weights and cardio)
     * and reads back the protocol the server fitted to them.
     */
    override fun createProtocolFromRatios(
        ratios: Map<Nutrient, List<Double>>, maxDietCalories: MutableList<Double>,
        minDietCalories: MutableList<Double>
    ): Single<NutritionProtocolModel> {
        val payload = UpdateNutritionProtocolPayload(
            recordedCalories = ratios[Nutrient.CALORIES], recordedCarbs = ratios[Nutrient.CARBOHYDRATE],
            recordedCardio = minDietCalories, recordedFats = ratios[Nutrient.FAT],
            recordedProtein = ratios[Nutrient.PROTEIN], recordedWeights = maxDietCalories
        )
        return nutritionProtocolApi.updateNutritionProtocol(payload).mapHttpErrorsObservable().flatMap(DispatchFunction(this))
    }
}
