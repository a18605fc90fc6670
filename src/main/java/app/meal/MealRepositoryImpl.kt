/*
 * Implements MealRepository on top of the injected MealApi. Each method makes one API call, passes
 * it through the mapHttpErrors extensions and, for lookups, maps the response into app models.
 */
package app.meal

import app.functions.DispatchFunction
import app.injection.ApiInjectable
import app.model.events.EventType
import app.search.mapHttpErrorsObservable
import app.search.mapHttpErrorsSingle
import com.calnolix.codegen.apis.MealApi
import com.calnolix.codegen.models.DeleteMealPayload
import com.calnolix.calnolix.models.meal.MealMapper
import com.calnolix.calnolix.models.meal.MealModel
import com.calnolix.calnolix.models.mealSearchResult.MealSearchResultMapper
import com.calnolix.calnolix.models.mealSearchResult.MealSearchResultModel
import javax.inject.Inject
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromSingle

class MealRepositoryImpl() : ApiInjectable(), MealRepository {

    /**
     * Set through injection; reading it before then throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mealApi: MealApi

    override fun createMeal2(meal: MealModel): Completable {
        // This fallback is returned when MealMapper yields no payload, and the API is not called
        // in that case.
        val error = CompletableFromSingle(unknownErrorObservable<Any>())

        return MealMapper.mapFromModelToCreateItemPayload(meal)?.let { createItemPayload ->
            mealApi.createMeal(createItemPayload).mapHttpErrorsSingle()
        } ?: error
    }

    override fun deleteMeal2(meal: MealModel): Completable {

        return mealApi.deleteMeal(DeleteMealPayload(meal.parentMealId)).mapHttpErrorsSingle()
    }

    override fun getCreatedMeals2(): Single<List<MealSearchResultModel>> {

        // The !! makes any result the mapper cannot convert throw inside map, so the Single ends
        // with an error instead of emitting a partial list.
        return mealApi.getCreatedMeals().mapHttpErrorsObservable()
                .map { results -> results.map { MealSearchResultMapper.mapFromJsonToModel(it)!! } }
    }

    override fun getMeal2(mealId: String, servingSize: Double, eventType: EventType): Single<MealModel> {

        // The boolean argument is true only for EventType.Created, and DispatchFunction turns the
        // response into the Single of MealModel.
        return mealApi.getMeal(mealId, servingSize, eventType == EventType.Created).mapHttpErrorsObservable()
                .flatMap(DispatchFunction(this@MealRepositoryImpl))
    }

    override fun getFavoritedMeals2(): Single<List<MealSearchResultModel>> {

        return mealApi.getFavoritedMeals().mapHttpErrorsObservable()
                .map { results -> results.map { MealSearchResultMapper.mapFromJsonToModel(it)!! } }
    }

    override fun updateMeal2(meal: MealModel): Completable {
        val error = CompletableFromSingle(unknownErrorObservable<Any>())

        // Returns the same error when either the payload or the parent meal id is null, so
        // updateMeal is only called with both present.
        return MealMapper.mapFromModelToCreateItemPayload(meal)?.let { createItemPayload ->
            meal.parentMealId?.let { id ->
                mealApi.updateMeal(id, createItemPayload).mapHttpErrorsSingle()
            } ?: error
        } ?: error
    }
}
