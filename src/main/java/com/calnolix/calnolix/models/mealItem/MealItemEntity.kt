package com.calnolix.calnolix.models.mealItem

import io.realm.RealmObject
import java.util.UUID

/**
 * Realm persists this class, so it stays open and every stored field is a mutable var. Realm needs
 * to subclass it to back the fields.
 */
open class MealItemEntity: RealmObject {

    public var brandName: String? = null
    public var broadSubcategory: String? = null
    public var calcium: Double? = null
    public var calories: Double? = null
    public var carbohydrate: Double? = null
    public var cholesterol: Double? = null
    public var fat: Double? = null
    public var fiber: Double? = null
    public var foodId: String? = null
    public var foodName: String? = null
    public var mealItemId: String? = null
    public var iron: Double? = null
    public var isCalnoLixUnitMetricServing: Boolean = false
    public var measurementDescription: String? = null
    public var metricServingAmount: Double? = null
    public var monounsaturatedFat: Double? = null
    /**
     * Unlike the nutrient fields, numberOfUnits and quantity are non-null and default to 0.0.
     * Callers holding a nullable value must supply 0.0 themselves before building an entity.
     */
    public var numberOfUnits: Double = 0.0
    public var polyunsaturatedFat: Double? = null
    public var potassium: Double? = null
    public var protein: Double? = null
    public var quantity: Double = 0.0
    public var saturatedFat: Double? = null
    public var servingDescription: String? = null
    public var servingId: String? = null
    public var sodium: Double? = null
    public var sugar: Double? = null
    public var transFat: Double? = null
    public var vitaminA: Double? = null
    public var vitaminC: Double? = null

    /**
     * The parameter order differs from the property order above: iron comes before
     * isCalnoLixUnitMetricServing, and mealItemId follows it. Positional callers must follow this
     * list. The mealItemId default is evaluated on each call, so an entity built without an id
     * gets a fresh random UUID. An explicit null stays null.
     */
    @JvmOverloads constructor(brandName: String? = null, broadSubcategory: String? = null, calcium: Double? = null, calories: Double? = null, carbohydrate: Double? = null, cholesterol: Double? = null, fat: Double? = null, fiber: Double? = null, foodId: String? = null, foodName: String? = null, iron: Double? = null, isCalnoLixUnitMetricServing: Boolean = false, mealItemId: String? = UUID.randomUUID().toString(), measurementDescription: String? = null, metricServingAmount: Double? = null, monounsaturatedFat: Double? = null, numberOfUnits: Double = 0.0, polyunsaturatedFat: Double? = null, potassium: Double? = null, protein: Double? = null, quantity: Double = 0.0, saturatedFat: Double? = null, servingDescription: String? = null, servingId: String? = null, sodium: Double? = null, sugar: Double? = null, transFat: Double? = null, vitaminA: Double? = null, vitaminC: Double? = null) : super() {
        this.brandName = brandName
        this.broadSubcategory = broadSubcategory
        this.calcium = calcium
        this.calories = calories
        this.carbohydrate = carbohydrate
        this.cholesterol = cholesterol
        this.fat = fat
        this.fiber = fiber
        this.foodId = foodId
        this.foodName = foodName
        this.iron = iron
        this.isCalnoLixUnitMetricServing = isCalnoLixUnitMetricServing
        this.mealItemId = mealItemId
        this.measurementDescription = measurementDescription
        this.metricServingAmount = metricServingAmount
        this.monounsaturatedFat = monounsaturatedFat
        this.numberOfUnits = numberOfUnits
        this.polyunsaturatedFat = polyunsaturatedFat
        this.potassium = potassium
        this.protein = protein
        this.quantity = quantity
        this.saturatedFat = saturatedFat
        this.servingDescription = servingDescription
        this.servingId = servingId
        this.sodium = sodium
        this.sugar = sugar
        this.transFat = transFat
        this.vitaminA = vitaminA
        this.vitaminC = vitaminC
    }

}
