/*
 * Maps a food search entry to either a logged food entry or a meal item, returning null when the
 * entry is null. Nutrient values, food id, serving id, quantity and unit count are passed through
 * from the entry, and each result gets a fresh random UUID string. Only the meal-item path reads a
 * FoodModel, which supplies the brand, the food name and the servings used to fill the serving
 * text and metric amount.
 */
package com.calnolix.calnolix.models.foodSearchEntry

import app.nutrition.servings.ServingCalculator
import com.calnolix.calnolix.models.food.FoodModel
import com.calnolix.calnolix.models.foodEntry.FoodEntryModel
import com.calnolix.calnolix.models.mealItem.MealItemModel
import java.util.Date
import java.util.UUID

object FoodSearchEntryMapper {
    /**
     * Constructor arguments are positional, so their order must match FoodEntryModel; both Date()
     * arguments take the time of mapping, while loggedAt keeps the entry's own value.
     */
    fun mapFromModelToFoodEntry(model: FoodSearchEntryModel?): FoodEntryModel? {
        return if(model != null){
            FoodEntryModel(
                model.calcium,
                model.calories,
                model.carbohydrate,
                model.cholesterol,
                Date(),
                model.fat,
                model.fiber,
                model.foodEntryDescription,
                model.foodEntryName,
                model.foodId,
                UUID.randomUUID().toString(),
                model.iron,
                model.isCalnoLixUnitMetricServing,
                model.loggedAt,
                model.mealType,

                model.monounsaturatedFat,
                model.numberOfUnits,
                model.polyunsaturatedFat,
                model.potassium,
                model.protein,
                model.quantity,
                model.saturatedFat,
                model.servingId,
                model.sodium,
                model.sugar,
                model.transFat,
                Date(),
                model.vitaminA,
                model.vitaminC,
            )
        }else{
            null
        }
    }

    /**
     * Brand and name come from food rather than the entry; a null servings list is searched as an
     * empty list.
     */
    fun mapFromModelToMealItem(model: FoodSearchEntryModel?, food: FoodModel): MealItemModel? {
        return if(model != null){
            // The serving is matched by the entry's servingId and metric flag; with no match, the
            // measurement description, metric amount and serving description all become null.
            val correctServing = ServingCalculator.findServingById(
                model.servingId,
                food.servings ?: emptyList(),
                model.isCalnoLixUnitMetricServing
            )
            ServingCalculator.findDefaultServing(food)
            MealItemModel(
                food.brandName,
                null,
                model.calcium,
                model.calories,
                model.carbohydrate,
                model.cholesterol,
                model.fat,
                model.fiber,
                model.foodId,
                food.foodName,
                UUID.randomUUID().toString(),
                model.iron,
                model.isCalnoLixUnitMetricServing,
                correctServing?.measurementDescription,
                correctServing?.metricServingAmount,
                model.monounsaturatedFat,
                model.numberOfUnits,
                model.polyunsaturatedFat,
                model.potassium,
                model.protein,
                model.quantity,
                model.saturatedFat,
                correctServing?.servingDescription,
                model.servingId,
                model.sodium,
                model.sugar,
                model.transFat,
                model.vitaminA,
                model.vitaminC,
            )
        }else{
            null
        }
    }
}
