/*
 * Builds request payloads from nutrient targets and per-meal-type counts, sends them through
 * mpgApi and turns the responses into MealModel values. Both methods also pass up to 30 previously
 * stored meal names, read from PreferenceStore and shuffled. Each response passes through
 * mapHttpErrorsObservable, then a conversion step, then a side effect that runs only on success.
 * mpgApi is lateinit and must be assigned before either method is called.
 */
package app.mealplan.generator

import androidx.appcompat.widget.c_2
import com.calnolix.codegen.apis.MpgApi
import com.calnolix.codegen.models.GenerateMealPayload
import com.calnolix.codegen.models.GenerateWeeklyMealPlanPayload
import com.calnolix.codegen.models.Meal
import com.calnolix.calnolix.models.meal.MealModel
import app.injection.ApiInjectable
import app.meal.kind.MealType
import app.nutrition.Nutrient
import app.prefs.PreferenceStore
import app.exercise.ResultMapper
import app.search.mapHttpErrorsObservable
import app.dateselect.DataConsumer
import app.actions.MealNameCollector
import app.functions.DispatchFunction
import app.util.toEpochSeconds
import io.reactivex.rxjava3.core.Single
import java.util.Date
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSuccess
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMap
import io.reactivex.rxjava3.internal.operators.single.SingleMap

class MealGeneratorImpl : ApiInjectable(), MealGenerator {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var mpgApi: MpgApi

    override fun generateWeeklyMealPlan(
        startDate: Date,
        nutrients: Map<Nutrient, Double>,
        mealDistribution: Map<MealType, Int>
    ): Single<List<List<MealModel>>> {
        // Missing targets become 0.0. Missing counts become breakfast 1, lunch 2, dinner 2 and
        // snack 1, so an empty mealDistribution gives the counts 1, 2, 2, 1.
        val calories = nutrients.getOrElse(Nutrient.CALORIES) { 0.0 }
        val protein = nutrients.getOrElse(Nutrient.PROTEIN) { 0.0 }
        val carbohydrates = nutrients.getOrElse(Nutrient.CARBOHYDRATE) { 0.0 }
        val fat = nutrients.getOrElse(Nutrient.FAT) { 0.0 }
        val numberOfBreakfastMeals = mealDistribution.getOrElse(MealType.Breakfast) { 1 }
        val numberOfLunchMeals = mealDistribution.getOrElse(MealType.Lunch) { 2 }
        val numberOfDinnerMeals = mealDistribution.getOrElse(MealType.Dinner) { 2 }
        val numberOfSnackMeals = mealDistribution.getOrElse(MealType.Snack) { 1 }

        // Shuffling before take(30) picks a random 30 from a longer list. A list of 30 or fewer
        // names is kept whole in random order, and a null value becomes an empty list.
        val previousNames = PreferenceStore.getValue(PreferenceStore.PreferenceKey.PreviousMpgNamesKey).orEmpty().shuffled().take(30)

        // Arguments follow the generated payload's constructor order
        val payload = GenerateWeeklyMealPlanPayload(
            emptyList(),
            calories,
            carbohydrates,
            startDate.toEpochSeconds(),
            fat,
            emptyList(),
            previousNames,
            numberOfBreakfastMeals,
            numberOfDinnerMeals,
            numberOfLunchMeals,
            c_2.a(
                numberOfBreakfastMeals,
                numberOfLunchMeals,
                numberOfDinnerMeals,
                numberOfSnackMeals
            ),
            numberOfSnackMeals,
            protein
        )

        // ResultMapper.mealPlansToModels converts the API result. Nothing is sent until the
        // returned Single is subscribed.
        val mapped = SingleMap(
            mpgApi
                .generateWeeklyMealPlan(payload)
                .mapHttpErrorsObservable(),
            ResultMapper.mealPlansToModels
        )
        // MEAL_NAMES_UPLOAD receives the mapped list only on success. Errors skip it.
        return SingleDoOnSuccess(mapped, MealNameCollector.MEAL_NAMES_UPLOAD)
    }

    override fun generateMeal(
        nutrients: Map<Nutrient, Double>,
        mealType: MealType
    ): Single<MealModel> {
        // Calories are not read here. Only protein, carbohydrate and fat go into this payload,
        // each defaulting to 0.0.
        val protein = nutrients.getOrElse(Nutrient.PROTEIN) { 0.0 }
        val carbohydrates = nutrients.getOrElse(Nutrient.CARBOHYDRATE) { 0.0 }
        val fat = nutrients.getOrElse(Nutrient.FAT) { 0.0 }

        val previousNames = PreferenceStore.getValue(PreferenceStore.PreferenceKey.PreviousMpgNamesKey).orEmpty().shuffled().take(30)

        // Arguments follow the generated payload's constructor order
        val payload = GenerateMealPayload(
            emptyList(),
            carbohydrates,
            fat,
            emptyList(),
            previousNames,
            mealType.label,
            protein
        )

        // Each returned Meal is handed to a DispatchFunction built with this generator. The Single
        // it produces decides the final MealModel or error.
        val collected = SingleFlatMap(
            mpgApi
                .generateMeal(payload)
                .mapHttpErrorsObservable(),
            DispatchFunction<Meal, Single<MealModel>>(this)
        )
        // INSTANCE_MEAL sees the MealModel only when the inner Single succeeds.
        return SingleDoOnSuccess(collected, DataConsumer.INSTANCE_MEAL)
    }
}
