/*
 * Converts one meal item between three shapes: the Realm MealItemEntity, the app's MealItemModel
 * and the generated MealItem used for JSON. Each function returns null for null input and
 * otherwise copies every field once. Most arguments are passed by position, so each argument list
 * must match its target constructor's parameter order. Only the model-to-entity direction changes
 * values, filling defaults for the id, the metric-serving flag, numberOfUnits and quantity.
 */
package com.calnolix.calnolix.models.mealItem

import com.calnolix.codegen.models.MealItem
import java.util.UUID

object MealItemMapper {

    /**
     * Hands each entity field to the MealItemModel constructor by position. The model expects
     * mealItemId right after foodName and before iron, unlike the entity constructor, where iron
     * comes before the flag and the id.
     */
    fun mapFromEntityToModel(mealItemEntity: MealItemEntity?): MealItemModel? {

        mealItemEntity?.let {
            return MealItemModel(
                it.brandName,
                it.broadSubcategory,
                it.calcium,
                it.calories,
                it.carbohydrate,
                it.cholesterol,
                it.fat,
                it.fiber,
                it.foodId,
                it.foodName,
                it.mealItemId,
                it.iron,
                it.isCalnoLixUnitMetricServing,
                it.measurementDescription,
                it.metricServingAmount,
                it.monounsaturatedFat,
                it.numberOfUnits,
                it.polyunsaturatedFat,
                it.potassium,
                it.protein,
                it.quantity,
                it.saturatedFat,
                it.servingDescription,
                it.servingId,
                it.sodium,
                it.sugar,
                it.transFat,
                it.vitaminA,
                it.vitaminC
            )
        } ?: run {
            // Reached only when the entity is null, because the let block above always returns.
            return null
        }
    }

    /**
     * Uses the same positional layout as mapFromEntityToModel, with the JSON object's id filling
     * the mealItemId slot.
     */
    fun mapFromJsonToModel(mealItem: MealItem?): MealItemModel? {

        mealItem?.let {
            return MealItemModel(
                it.brandName,
                it.broadSubcategory,
                it.calcium,
                it.calories,
                it.carbohydrate,
                it.cholesterol,
                it.fat,
                it.fiber,
                it.foodId,
                it.foodName,
                it.id,
                it.iron,
                it.isCalnoLixUnitMetricServing,
                it.measurementDescription,
                it.metricServingAmount,
                it.monounsaturatedFat,
                it.numberOfUnits,
                it.polyunsaturatedFat,
                it.potassium,
                it.protein,
                it.quantity,
                it.saturatedFat,
                it.servingDescription,
                it.servingId,
                it.sodium,
                it.sugar,
                it.transFat,
                it.vitaminA,
                it.vitaminC
            )
        } ?: run {
            return null
        }

    }

    /**
     * A null mealItemId gets a new random UUID on each call, so mapping the same id-less model
     * twice gives two entities with different ids. A null flag becomes false, and a null
     * numberOfUnits or quantity becomes 0.0, matching the entity's non-null fields.
     */
    fun mapFromModelToEntity(mealItemModel: MealItemModel?): MealItemEntity? {
        mealItemModel?.let {
            return MealItemEntity(
                it.brandName,
                it.broadSubcategory,
                it.calcium,
                it.calories,
                it.carbohydrate,
                it.cholesterol,
                it.fat,
                it.fiber,
                it.foodId,
                it.foodName,
                it.iron,
                it.isCalnoLixUnitMetricServing ?: false,
                it.mealItemId ?: UUID.randomUUID().toString(),
                it.measurementDescription,
                it.metricServingAmount,
                it.monounsaturatedFat,
                it.numberOfUnits ?: 0.0,
                it.polyunsaturatedFat,
                it.potassium,
                it.protein,
                it.quantity ?: 0.0,
                it.saturatedFat,
                it.servingDescription,
                it.servingId,
                it.sodium,
                it.sugar,
                it.transFat,
                it.vitaminA,
                it.vitaminC
            )
        } ?: run {
            return null
        }
    }

    /**
     * The id goes first here, unlike the model's layout, and the arguments after cholesterol are
     * named, so their order does not matter. The id, flag, numberOfUnits and quantity pass through
     * unchanged, null included, with no UUID generated, unlike mapFromModelToEntity.
     */
    fun mapFromModelToJson(mealItemModel: MealItemModel?): MealItem? {
        mealItemModel?.let {
            // The three fields after cholesterol keep MealItem's own defaults.
            return MealItem(
                it.mealItemId,
                it.brandName,
                it.broadSubcategory,
                it.calcium,
                it.calories,
                it.carbohydrate,
                it.cholesterol,
                fat = it.fat,
                fiber = it.fiber,
                foodId = it.foodId,
                foodName = it.foodName,
                iron = it.iron,
                isCalnoLixUnitMetricServing = it.isCalnoLixUnitMetricServing,
                measurementDescription = it.measurementDescription,
                metricServingAmount = it.metricServingAmount,
                servingDescription = it.servingDescription,
                servingId = it.servingId,
                monounsaturatedFat = it.monounsaturatedFat,
                numberOfUnits = it.numberOfUnits,
                polyunsaturatedFat = it.polyunsaturatedFat,
                potassium = it.potassium,
                protein = it.protein,
                quantity = it.quantity,
                saturatedFat = it.saturatedFat,
                sodium = it.sodium,
                sugar = it.sugar,
                transFat = it.transFat,
                vitaminC = it.vitaminC,
                vitaminA = it.vitaminA
            )
        } ?: run {
            // A null model gives a null result, so no empty MealItem is built.
            return null
        }
    }

}
