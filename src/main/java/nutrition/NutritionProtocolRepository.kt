package nutrition

import com.calnolix.calnolix.models.fitnessProfile.FitnessProfileModel
import com.calnolix.calnolix.models.nutritionProtocol.NutritionProtocolModel
import qt.y_2

interface NutritionProtocolRepository {
    /**
     * Builds a protocol from the given profile, delivered through the returned y_2.
     */
    fun createNutritionProtocol(fitnessProfile: FitnessProfileModel): y_2<NutritionProtocolModel>
}
