/*
 * Converts a logged food entry between its stored Realm form, its in-app model, a meal item built
 * against a food's servings, and a search-result entry. Every function returns null for null input
 * and copies the nutrient fields one by one without recalculating them. The model-to-entity
 * direction fills defaults for missing ids, flags and amounts, and stores the meal type as its
 * label string, which the entity-to-model direction parses back through the imported fromString.
 * The meal-item and search-entry mappers each stamp a fresh random UUID, so repeated calls on the
 * same entry give distinct ids.
 */
package com.calnolix.calnolix.models.foodEntry

import app.meal.kind.MealType
import transport.util.mealTypeFromString as fromString
import app.nutrition.servings.ServingCalculator
import com.calnolix.calnolix.models.food.FoodModel
import com.calnolix.calnolix.models.foodSearchEntry.FoodSearchEntryModel
import com.calnolix.calnolix.models.mealItem.MealItemModel
import java.util.UUID

object FoodEntryMapper {
    /**
     * The entity's Realm _id is not carried into the model, so mapping the result back through
     * mapFromModelToEntity yields an entity with a new ObjectId; foodEntryId is the identifier
     * that survives both directions.
     */
    fun mapFromEntityToModel(entity: FoodEntryEntity?): FoodEntryModel? {
        return entity?.let {
            FoodEntryModel(
                calcium = it.calcium,
                calories = it.calories,
                carbohydrate = it.carbohydrate,
                cholesterol = it.cholesterol,
                createdAt = it.createdAt,
                fat = it.fat,
                fiber = it.fiber,
                foodEntryDescription = it.foodEntryDescription,
                foodEntryName = it.foodEntryName,
                foodId = it.foodId,
                foodEntryId=it.foodEntryId,
                iron = it.iron,
                isCalnoLixUnitMetricServing = it.isCalnoLixUnitMetricServing,
                loggedAt = it.loggedAt,
                mealType = MealType.fromString(it.mealType),
                monounsaturatedFat = it.monounsaturatedFat,
                numberOfUnits = it.numberOfUnits,
                polyunsaturatedFat = it.polyunsaturatedFat,
                potassium = it.potassium,
                protein = it.protein,
                quantity = it.quantity,
                saturatedFat = it.saturatedFat,
                servingId = it.servingId,
                sodium = it.sodium,
                sugar = it.sugar,
                transFat = it.transFat,
                updatedAt = it.updatedAt,
                vitaminA = it.vitaminA,
                vitaminC = it.vitaminC
            )
        }
    }

    /**
     * Nulls in the model's isCalnoLixUnitMetricServing, numberOfUnits and quantity are replaced
     * because those entity fields are non-nullable, and a null foodEntryId gets a new id. For
     * example, a model with foodEntryId = null and quantity = null gets a random UUID string and
     * quantity 0.0, so two calls on that model produce two different foodEntryIds.
     */
    fun mapFromModelToEntity(model: FoodEntryModel?): FoodEntryEntity? {
        return model?.let {
            // A null mealType is stored as a null string, not as a default label.
            FoodEntryEntity(
                calcium = it.calcium,
                calories = it.calories,
                carbohydrate = it.carbohydrate,
                cholesterol = it.cholesterol,
                createdAt = it.createdAt,
                fat = it.fat,
                fiber = it.fiber,
                foodEntryDescription = it.foodEntryDescription,
                foodEntryName = it.foodEntryName,
                foodId = it.foodId,
                foodEntryId = it.foodEntryId ?: UUID.randomUUID().toString(),
                iron = it.iron,
                isCalnoLixUnitMetricServing = it.isCalnoLixUnitMetricServing ?: false,
                loggedAt = it.loggedAt,
                mealType = it.mealType?.label,
                monounsaturatedFat = it.monounsaturatedFat,
                numberOfUnits = it.numberOfUnits ?: 0.0,
                polyunsaturatedFat = it.polyunsaturatedFat,
                potassium = it.potassium,
                protein = it.protein,
                quantity = it.quantity ?: 0.0,
                saturatedFat = it.saturatedFat,
                servingId = it.servingId,
                sodium = it.sodium,
                sugar = it.sugar,
                transFat = it.transFat,
                updatedAt = it.updatedAt,
                vitaminA = it.vitaminA,
                vitaminC = it.vitaminC
            )
        }
    }
    /**
     * Looks up the serving by the entry's servingId among food.servings, treated as empty when
     * null, using the entry's metric flag. Nutrients and amounts come straight from the entry,
     * while the measurement description, metric serving amount and serving description come from
     * the matched serving and are null when none matches.
     */
    fun mapFromModelToMealItem(entry: FoodEntryModel?, food: FoodModel): MealItemModel? {
        return entry?.let {
            val serving = ServingCalculator.findServingById(it.servingId, food.servings ?: listOf(), it.isCalnoLixUnitMetricServing)
            ServingCalculator.findDefaultServing(food)
            // The first two arguments are positional: food's brandName and null. The entry's
            // createdAt, loggedAt and mealType are not copied.
            MealItemModel(
                food.brandName,
                null,
                calcium = it.calcium,
                calories = it.calories,
                carbohydrate = it.carbohydrate,
                cholesterol = it.cholesterol,
                fat = it.fat,
                fiber = it.fiber,
                foodId = it.foodId,
                foodName = food.foodName,
                mealItemId=UUID.randomUUID().toString(),
                iron = it.iron,
                isCalnoLixUnitMetricServing = it.isCalnoLixUnitMetricServing,
                measurementDescription=serving?.measurementDescription,
                metricServingAmount=serving?.metricServingAmount,
                monounsaturatedFat = it.monounsaturatedFat,
                numberOfUnits = it.numberOfUnits,
                polyunsaturatedFat = it.polyunsaturatedFat,
                potassium = it.potassium,
                protein = it.protein,
                quantity = it.quantity,
                saturatedFat = it.saturatedFat,
                servingDescription = serving?.servingDescription,
                servingId = it.servingId,
                sodium = it.sodium,
                sugar = it.sugar,
                transFat = it.transFat,
                vitaminA = it.vitaminA,
                vitaminC = it.vitaminC
            )
        }
    }
    /**
     * Keeps the MealType value as is and assigns a fresh random id per call; createdAt, updatedAt
     * and foodEntryId are not carried over.
     */
    fun mapFromModelToSearchEntry(entry: FoodEntryModel?): FoodSearchEntryModel? {
        return entry?.let {
            // The entry's quantity fills both originalQuantity and _quantity, so they start equal:
            // quantity 2.5 sets both to 2.5.
            FoodSearchEntryModel(
                calcium = it.calcium,
                calories = it.calories,
                carbohydrate = it.carbohydrate,
                cholesterol = it.cholesterol,
                fat = it.fat,
                fiber = it.fiber,
                foodEntryDescription = it.foodEntryDescription,
                foodEntryName = it.foodEntryName,
                foodId = it.foodId,
                id = UUID.randomUUID().toString(),
                iron = it.iron,
                isCalnoLixUnitMetricServing = it.isCalnoLixUnitMetricServing,
                loggedAt = it.loggedAt,
                mealType = it.mealType,
                monounsaturatedFat = it.monounsaturatedFat,
                numberOfUnits = it.numberOfUnits,
                originalQuantity = it.quantity,
                polyunsaturatedFat = it.polyunsaturatedFat,
                potassium = it.potassium,
                protein = it.protein,
                _quantity = it.quantity,
                saturatedFat = it.saturatedFat,
                servingId = it.servingId,
                sodium = it.sodium,
                sugar = it.sugar,
                transFat = it.transFat,
                vitaminA = it.vitaminA,
                vitaminC = it.vitaminC
            )
        }
    }
}
