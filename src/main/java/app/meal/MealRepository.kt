/*
 * Declares meal create, update and delete as Completables that only signal success or failure, and
 * meal lookups as Singles that emit either one meal or a list of search results.
 */
package app.meal

import app.model.events.EventType
import com.calnolix.calnolix.models.meal.MealModel
import com.calnolix.calnolix.models.mealSearchResult.MealSearchResultModel
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface MealRepository {

    fun createMeal2(meal: MealModel): Completable
    fun deleteMeal2(meal: MealModel): Completable
    fun getCreatedMeals2(): Single<List<MealSearchResultModel>>
    fun getMeal2(mealId: String, servingSize: Double, eventType: EventType): Single<MealModel>
    fun getFavoritedMeals2(): Single<List<MealSearchResultModel>>
    fun updateMeal2(meal: MealModel): Completable
}
