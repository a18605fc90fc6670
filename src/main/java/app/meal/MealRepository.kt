package app.meal

import app.model.events.EventType
import com.calnolix.calnolix.models.meal.MealModel
import com.calnolix.calnolix.models.mealSearchResult.MealSearchResultModel
import qt.b_2
import qt.y_2

interface MealRepository {

    fun createMeal2(meal: MealModel): b_2
    fun deleteMeal2(meal: MealModel): b_2
    fun getCreatedMeals2(): y_2<List<MealSearchResultModel>>
    /**
     * Of eventType, only whether it equals EventType.Created is sent to the API.
     */
    fun getMeal2(mealId: String, servingSize: Double, eventType: EventType): y_2<MealModel>
    fun getFavoritedMeals2(): y_2<List<MealSearchResultModel>>
    fun updateMeal2(meal: MealModel): b_2
}
