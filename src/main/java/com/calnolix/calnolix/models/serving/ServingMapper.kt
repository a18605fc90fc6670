/*
 * Converts a serving between three shapes: the generated API class Serving, ServingModel and
 * ServingEntity. ServingModel is the hub, since Serving and ServingEntity each map only to and
 * from it, so turning API data into an entity means calling mapFromJsonToModel and then
 * mapFromModelToEntity. Each function returns null for null input and otherwise copies fields by
 * name, with no arithmetic or unit conversion on the nutrient values. The object holds no state,
 * so the calls need no order beyond that chain.
 */
package com.calnolix.calnolix.models.serving

import com.calnolix.codegen.models.Serving

object ServingMapper {

    /**
     * A null serving gives null. The API's id becomes servingId, and isCalnolixUnitMetricServing
     * becomes isCalnoLixUnitMetricServing despite the different casing.
     */
    fun mapFromJsonToModel(serving: Serving?): ServingModel? {
        // The ?.let block runs only when serving is non-null; otherwise the whole expression
        // evaluates to null without building a ServingModel.
        return serving?.let {
            // Arguments are named, so their order does not matter, but every field must be listed:
            // one left out here is not copied from the API object. The same list is kept in
            // mapFromModelToJson so that the two directions stay mirror images.
            ServingModel(
                calcium = it.calcium,
                calories = it.calories,
                carbohydrate = it.carbohydrate,
                cholesterol = it.cholesterol,
                fat = it.fat,
                fiber = it.fiber,
                servingId = it.id,
                iron = it.iron,
                isDefault = it.isDefault,
                isCalnoLixUnitMetricServing = it.isCalnolixUnitMetricServing,
                measurementDescription = it.measurementDescription,
                metricServingAmount = it.metricServingAmount,
                metricServingUnit = it.metricServingUnit,
                monounsaturatedFat = it.monounsaturatedFat,
                numberOfUnits = it.numberOfUnits,
                polyunsaturatedFat = it.polyunsaturatedFat,
                potassium = it.potassium,
                protein = it.protein,
                saturatedFat = it.saturatedFat,
                servingDescription = it.servingDescription,
                sodium = it.sodium,
                sugar = it.sugar,
                transFat = it.transFat,
                unitMetricToDefaultMetricServingRatio = it.unitMetricToDefaultMetricServingRatio,
                vitaminA = it.vitaminA,
                vitaminC = it.vitaminC
            )
        }
    }

    /**
     * Reverse of mapFromJsonToModel: servingId goes back into id and isCalnoLixUnitMetricServing
     * back into isCalnolixUnitMetricServing. Both directions list the same 26 fields, so a Serving
     * passed through both comes back with the same values in those fields, nulls included.
     */
    fun mapFromModelToJson(model: ServingModel?): Serving? {
        return model?.let {
            Serving(
                calcium = it.calcium,
                calories = it.calories,
                carbohydrate = it.carbohydrate,
                cholesterol = it.cholesterol,
                fat = it.fat,
                fiber = it.fiber,
                id = it.servingId,
                iron = it.iron,
                isDefault = it.isDefault,
                isCalnolixUnitMetricServing = it.isCalnoLixUnitMetricServing,
                measurementDescription = it.measurementDescription,
                metricServingAmount = it.metricServingAmount,
                metricServingUnit = it.metricServingUnit,
                monounsaturatedFat = it.monounsaturatedFat,
                numberOfUnits = it.numberOfUnits,
                polyunsaturatedFat = it.polyunsaturatedFat,
                potassium = it.potassium,
                protein = it.protein,
                saturatedFat = it.saturatedFat,
                servingDescription = it.servingDescription,
                sodium = it.sodium,
                sugar = it.sugar,
                transFat = it.transFat,
                unitMetricToDefaultMetricServingRatio = it.unitMetricToDefaultMetricServingRatio,
                vitaminA = it.vitaminA,
                vitaminC = it.vitaminC
            )
        }
    }

    /**
     * The entity and the model use identical field names, including servingId and the isCalnoLix
     * casing, so this is a one-to-one copy with no fallbacks applied. It is the reverse of
     * mapFromModelToEntity.
     */
    fun mapFromEntityToModel(entity: ServingEntity?): ServingModel? {
        return entity?.let {
            ServingModel(
                calcium = it.calcium,
                calories = it.calories,
                carbohydrate = it.carbohydrate,
                cholesterol = it.cholesterol,
                fat = it.fat,
                fiber = it.fiber,
                servingId = it.servingId,
                iron = it.iron,
                isDefault = it.isDefault,
                isCalnoLixUnitMetricServing = it.isCalnoLixUnitMetricServing,
                measurementDescription = it.measurementDescription,
                metricServingAmount = it.metricServingAmount,
                metricServingUnit = it.metricServingUnit,
                monounsaturatedFat = it.monounsaturatedFat,
                numberOfUnits = it.numberOfUnits,
                polyunsaturatedFat = it.polyunsaturatedFat,
                potassium = it.potassium,
                protein = it.protein,
                saturatedFat = it.saturatedFat,
                servingDescription = it.servingDescription,
                sodium = it.sodium,
                sugar = it.sugar,
                transFat = it.transFat,
                unitMetricToDefaultMetricServingRatio = it.unitMetricToDefaultMetricServingRatio,
                vitaminA = it.vitaminA,
                vitaminC = it.vitaminC
            )
        }
    }

    /**
     * A null isDefault or isCalnoLixUnitMetricServing is stored as false, and a null numberOfUnits
     * as 0.0. Reading the entity back through mapFromEntityToModel then gives those values instead
     * of null. Every other field passes through as it is.
     */
    fun mapFromModelToEntity(model: ServingModel?): ServingEntity? {
        return model?.let {
            // Example: a model with isDefault = null, numberOfUnits = null and calories = 120.0
            // becomes an entity with isDefault = false, numberOfUnits = 0.0 and calories = 120.0.
            // A null calories would stay null, since only the three fields written with ?: get a
            // fallback.
            ServingEntity(
                calcium = it.calcium,
                calories = it.calories,
                carbohydrate = it.carbohydrate,
                cholesterol = it.cholesterol,
                fat = it.fat,
                fiber = it.fiber,
                iron = it.iron,
                isDefault = it.isDefault ?: false,
                isCalnoLixUnitMetricServing = it.isCalnoLixUnitMetricServing ?: false,
                measurementDescription = it.measurementDescription,
                metricServingAmount = it.metricServingAmount,
                metricServingUnit = it.metricServingUnit,
                monounsaturatedFat = it.monounsaturatedFat,
                numberOfUnits = it.numberOfUnits ?: 0.0,
                polyunsaturatedFat = it.polyunsaturatedFat,
                potassium = it.potassium,
                protein = it.protein,
                saturatedFat = it.saturatedFat,
                servingDescription = it.servingDescription,
                servingId = it.servingId,
                sodium = it.sodium,
                sugar = it.sugar,
                transFat = it.transFat,
                unitMetricToDefaultMetricServingRatio = it.unitMetricToDefaultMetricServingRatio,
                vitaminA = it.vitaminA,
                vitaminC = it.vitaminC
            )
        }
    }

}
