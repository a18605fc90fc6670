/*
 * Holds one food entry's identifiers, serving measures and nutrient amounts as read from JSON, and
 * gives it a readable text form. The JsonField annotations tie each property to its JSON key, and
 * the data class supplies equality, hashing and copy from the constructor properties. Only
 * toString is written by hand: it walks the same properties in constructor order and labels each
 * one. Any property added or renamed in the constructor has to be added to toString by hand too,
 * because the generated toString is no longer used.
 */
package com.calnolix.codegen.models

import android.support.v4.media.e_2
import json.JsonField
import util.StringBuilderHelper

/**
 * Every property is nullable and defaults to null, so a MealItem can be built with no arguments
 * and any key missing from the JSON stays null. Each JsonField name is put on both the constructor
 * parameter and the backing field, so the key is seen whether the parameter or the field is read.
 * Most keys are snake_case, but isCalnoLixUnitMetricServing uses the same camelCase key as the
 * property, and "_id" maps to id, separate from foodId and servingId. Because the properties are
 * var and part of the data class, changing one after the item is put in a hash-based set or map
 * changes its hashCode and the item can no longer be found there.
 */
data class MealItem(
    @param:JsonField(name="_id") @field:JsonField(name="_id")
    var id: String? = null,
    @param:JsonField(name="brand_name") @field:JsonField(name="brand_name")
    var brandName: String? = null,
    @param:JsonField(name="broad_subcategory") @field:JsonField(name="broad_subcategory")
    var broadSubcategory: String? = null,
    @param:JsonField(name="calcium") @field:JsonField(name="calcium")
    var calcium: Double? = null,
    @param:JsonField(name="calories") @field:JsonField(name="calories")
    var calories: Double? = null,
    @param:JsonField(name="carbohydrate") @field:JsonField(name="carbohydrate")
    var carbohydrate: Double? = null,
    @param:JsonField(name="cholesterol") @field:JsonField(name="cholesterol")
    var cholesterol: Double? = null,
    @param:JsonField(name="default_measurement_description") @field:JsonField(name="default_measurement_description")
    var defaultMeasurementDescription: String? = null,
    @param:JsonField(name="default_metric_serving_amount") @field:JsonField(name="default_metric_serving_amount")
    var defaultMetricServingAmount: Double? = null,
    @param:JsonField(name="default_serving_id") @field:JsonField(name="default_serving_id")
    var defaultServingId: String? = null,
    @param:JsonField(name="fat") @field:JsonField(name="fat")
    var fat: Double? = null,
    @param:JsonField(name="fiber") @field:JsonField(name="fiber")
    var fiber: Double? = null,
    @param:JsonField(name="food_id") @field:JsonField(name="food_id")
    var foodId: String? = null,
    @param:JsonField(name="food_name") @field:JsonField(name="food_name")
    var foodName: String? = null,
    @param:JsonField(name="iron") @field:JsonField(name="iron")
    var iron: Double? = null,
    @param:JsonField(name="isCalnoLixUnitMetricServing") @field:JsonField(name="isCalnoLixUnitMetricServing")
    var isCalnoLixUnitMetricServing: Boolean? = null,
    @param:JsonField(name="measurement_description") @field:JsonField(name="measurement_description")
    var measurementDescription: String? = null,
    @param:JsonField(name="metric_serving_amount") @field:JsonField(name="metric_serving_amount")
    var metricServingAmount: Double? = null,
    @param:JsonField(name="serving_description") @field:JsonField(name="serving_description")
    var servingDescription: String? = null,
    @param:JsonField(name="serving_id") @field:JsonField(name="serving_id")
    var servingId: String? = null,
    @param:JsonField(name="monounsaturated_fat") @field:JsonField(name="monounsaturated_fat")
    var monounsaturatedFat: Double? = null,
    @param:JsonField(name="number_of_units") @field:JsonField(name="number_of_units")
    var numberOfUnits: Double? = null,
    @param:JsonField(name="polyunsaturated_fat") @field:JsonField(name="polyunsaturated_fat")
    var polyunsaturatedFat: Double? = null,
    @param:JsonField(name="potassium") @field:JsonField(name="potassium")
    var potassium: Double? = null,
    @param:JsonField(name="protein") @field:JsonField(name="protein")
    var protein: Double? = null,
    @param:JsonField(name="quantity") @field:JsonField(name="quantity")
    var quantity: Double? = null,
    @param:JsonField(name="saturated_fat") @field:JsonField(name="saturated_fat")
    var saturatedFat: Double? = null,
    @param:JsonField(name="sodium") @field:JsonField(name="sodium")
    var sodium: Double? = null,
    @param:JsonField(name="sugar") @field:JsonField(name="sugar")
    var sugar: Double? = null,
    @param:JsonField(name="trans_fat") @field:JsonField(name="trans_fat")
    var transFat: Double? = null,
    @param:JsonField(name="vitamin_c") @field:JsonField(name="vitamin_c")
    var vitaminC: Double? = null,
    @param:JsonField(name="vitamin_a") @field:JsonField(name="vitamin_a")
    var vitaminA: Double? = null
) {
    // Overriding toString replaces only the data class's generated text form. equals, hashCode,
    // copy and the componentN functions are still generated from every constructor property. Two
    // items with the same values are therefore equal and hash alike even though this method builds
    // its own text. A property declared in the class body rather than the constructor would be
    // left out of both the generated members and this text unless it is added here as well.
    override fun toString(): String {
        // The chain starts from e_2.a with the opening label "MealItem(Id=", so the first label is
        // capitalised unlike the property id. It then appends each remaining label and value in
        // the order the constructor declares them, ending with the label ", vitaminA=" but not its
        // value. That last value and the closing ')' are passed to StringBuilderHelper.toText as
        // separate arguments next to the builder instead of being appended in the chain. A new
        // property placed after vitaminA in this text therefore needs vitaminA's value moved into
        // the chain, its own label appended, and its value passed as the second argument instead.
        return StringBuilderHelper.toText(
            e_2.a("MealItem(Id=").append(id).append(", brandName=").append(brandName)
                .append(", broadSubcategory=").append(broadSubcategory).append(", calcium=").append(calcium)
                .append(", calories=").append(calories).append(", carbohydrate=").append(carbohydrate)
                .append(", cholesterol=").append(cholesterol).append(", defaultMeasurementDescription=")
                .append(defaultMeasurementDescription).append(", defaultMetricServingAmount=")
                .append(defaultMetricServingAmount).append(", defaultServingId=").append(defaultServingId)
                .append(", fat=").append(fat).append(", fiber=").append(fiber).append(", foodId=")
                .append(foodId).append(", foodName=").append(foodName).append(", iron=").append(iron)
                .append(", isCalnoLixUnitMetricServing=").append(isCalnoLixUnitMetricServing)
                .append(", measurementDescription=").append(measurementDescription)
                .append(", metricServingAmount=").append(metricServingAmount)
                .append(", servingDescription=").append(servingDescription).append(", servingId=")
                .append(servingId).append(", monounsaturatedFat=").append(monounsaturatedFat)
                .append(", numberOfUnits=").append(numberOfUnits).append(", polyunsaturatedFat=")
                .append(polyunsaturatedFat).append(", potassium=").append(potassium)
                .append(", protein=").append(protein).append(", quantity=").append(quantity)
                .append(", saturatedFat=").append(saturatedFat).append(", sodium=").append(sodium)
                .append(", sugar=").append(sugar).append(", transFat=").append(transFat)
                .append(", vitaminC=").append(vitaminC).append(", vitaminA="),
            vitaminA, ')'
        )
    }
}
