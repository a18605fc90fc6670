/*
 * Sends a fitness profile to the survey API and returns the resulting protocol: the profile's
 * optional fields are copied, some converted, into a NutritionSurveyPayload, and the saved-survey
 * response is turned into a Single of NutritionProtocolModel through an Rx chain.
 */
package nutrition

import app.functions.DispatchFunction
import app.injection.ApiInjectable
import app.search.mapHttpErrorsObservable
import app.util.NullableMath
import com.calnolix.codegen.apis.SurveyApi
import com.calnolix.codegen.models.NutritionSurveyPayload
import com.calnolix.calnolix.models.fitnessProfile.FitnessProfileModel
import com.calnolix.calnolix.models.nutritionProtocol.NutritionProtocolModel
import io.reactivex.rxjava3.core.Single

class NutritionProtocolRepositoryImpl : ApiInjectable(), NutritionProtocolRepository {

    /**
     * Must be assigned before createNutritionProtocol runs, since reading an unset lateinit
     * property throws UninitializedPropertyAccessException.
     */
    lateinit var surveyApi: SurveyApi

    override fun createNutritionProtocol(fitnessProfile: FitnessProfileModel): Single<NutritionProtocolModel> {
        // Missing profile fields stay null; startingWeight and height are truncated by toInt, and
        // timeFrame is dietLengthWeeks over 4.0 truncated, so 10 weeks gives 2.5 and then 2.
        val payload = NutritionSurveyPayload(
            activityLevel = fitnessProfile.activityLevel?.value,
            bodyType = fitnessProfile.bodyType?.level,
            currentWeight = fitnessProfile.startingWeight?.toInt(),
            dietHabit = fitnessProfile.dietaryPreference?.value,
            gender = fitnessProfile.gender?.value,
            goal = fitnessProfile.goal?.value,
            goalWeight = fitnessProfile.goalWeight,
            height = fitnessProfile.height?.toInt(),
            heightUnits = fitnessProfile.heightUnits?.value,
            timeFrame = NullableMath.divide(fitnessProfile.dietLengthWeeks?.toDouble(), 4.0)?.toInt(),
            weightUnits = fitnessProfile.weightUnits?.value
        )
        // HTTP error mapping is applied to the API result before DispatchFunction is flatMapped
        // onto it.
        return surveyApi.saveNutritionSurvey(payload)
            .mapHttpErrorsObservable()
            .flatMap(DispatchFunction(this))
    }

}
