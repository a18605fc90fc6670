package nutrition

import com.calnolix.calnolix.models.fitnessProfile.FitnessProfileModel
import com.calnolix.calnolix.models.nutritionProtocol.NutritionProtocolModel
import io.reactivex.rxjava3.core.Single

interface NutritionProtocolRepository {
    /**
     * Builds a protocol from the given profile, delivered through the returned Single.
     */
    fun createNutritionProtocol(fitnessProfile: FitnessProfileModel): Single<NutritionProtocolModel>
}
