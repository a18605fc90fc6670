/*
 * Holds one food entry's nutrient amounts, serving details, meal type and log time, and implements
 * Serializable. The quantity setter keeps the nutrient fields and numberOfUnits proportional to
 * quantity by dividing each by the previous quantity and multiplying by the new one. The nutrients
 * getter reads those same mutable fields, so after a quantity change it returns the rescaled
 * values.
 */
package com.calnolix.calnolix.models.foodSearchEntry

import app.meal.kind.MealType
import app.nutrition.Nutrient
import app.util.NullableMath
import java.io.Serializable
import java.util.Date

/**
 * Because quantity is declared in the body rather than the constructor, it is left out of equals,
 * hashCode, toString and copy, while the constructor property _quantity is included in them.
 */
data class FoodSearchEntryModel(
    var calcium: Double? = null,
    var calories: Double? = null,
    var carbohydrate: Double? = null,
    var cholesterol: Double? = null,
    var fat: Double? = null,
    var fiber: Double? = null,
    var foodEntryDescription: String? = null,
    var foodEntryName: String? = null,
    var foodId: String? = null,
    var id: String? = null,
    var iron: Double? = null,
    var isCalnoLixUnitMetricServing: Boolean? = null,
    var loggedAt: Date? = null,
    var mealType: MealType? = null,
    var monounsaturatedFat: Double? = null,
    var numberOfUnits: Double? = null,
    var originalQuantity: Double? = null,
    var polyunsaturatedFat: Double? = null,
    var potassium: Double? = null,
    var protein: Double? = null,
    private var _quantity: Double? = null,
    var saturatedFat: Double? = null,
    var servingId: String? = null,
    var sodium: Double? = null,
    var sugar: Double? = null,
    var transFat: Double? = null,
    var vitaminA: Double? = null,
    var vitaminC: Double? = null
) : Serializable {
    // Setting a new quantity rescales the nutrient values and the number of units from the previous quantity,
    // when the previous quantity is set and non-zero.
    var quantity: Double? = _quantity
        set(value) {
            // With no usable previous quantity there is nothing to divide by, so the new value is
            // only recorded and the current nutrient values are taken as already matching it.
            if (_quantity == null || _quantity == 0.0) {
                _quantity = value
                field = value
                return
            }
            // Each field becomes its amount per old unit of quantity times the new quantity: with
            // _quantity 100 and calories 200, setting quantity to 150 gives 200 / 100 * 150 = 300.
            calcium = NullableMath.multiply(NullableMath.divide(calcium, _quantity), value)
            calories = NullableMath.multiply(NullableMath.divide(calories, _quantity), value)
            carbohydrate = NullableMath.multiply(NullableMath.divide(carbohydrate, _quantity), value)
            cholesterol = NullableMath.multiply(NullableMath.divide(cholesterol, _quantity), value)
            fat = NullableMath.multiply(NullableMath.divide(fat, _quantity), value)
            fiber = NullableMath.multiply(NullableMath.divide(fiber, _quantity), value)
            iron = NullableMath.multiply(NullableMath.divide(iron, _quantity), value)
            monounsaturatedFat = NullableMath.multiply(NullableMath.divide(monounsaturatedFat, _quantity), value)
            polyunsaturatedFat = NullableMath.multiply(NullableMath.divide(polyunsaturatedFat, _quantity), value)
            potassium = NullableMath.multiply(NullableMath.divide(potassium, _quantity), value)
            protein = NullableMath.multiply(NullableMath.divide(protein, _quantity), value)
            saturatedFat = NullableMath.multiply(NullableMath.divide(saturatedFat, _quantity), value)
            sodium = NullableMath.multiply(NullableMath.divide(sodium, _quantity), value)
            sugar = NullableMath.multiply(NullableMath.divide(sugar, _quantity), value)
            transFat = NullableMath.multiply(NullableMath.divide(transFat, _quantity), value)
            vitaminA = NullableMath.multiply(NullableMath.divide(vitaminA, _quantity), value)
            vitaminC = NullableMath.multiply(NullableMath.divide(vitaminC, _quantity), value)
            // numberOfUnits follows the same ratio, while originalQuantity is not changed by this
            // setter.
            numberOfUnits = NullableMath.multiply(NullableMath.divide(numberOfUnits, _quantity), value)
            // _quantity is updated only after every division, since each line above divides by the
            // old value; moving this earlier would make the later fields divide by the new
            // quantity instead.
            _quantity = value
            field = value
        }

    /**
     * A new map is built on every read, so writing to it does not change this entry, and null
     * fields are left out rather than mapped to zero.
     */
    val nutrients: Map<Nutrient, Double>
        get() {
            val hashMap = hashMapOf<Nutrient, Double>()
            calcium?.let { hashMap.put(Nutrient.CALCIUM, it) }
            calories?.let { hashMap.put(Nutrient.CALORIES, it) }
            carbohydrate?.let { hashMap.put(Nutrient.CARBOHYDRATE, it) }
            cholesterol?.let { hashMap.put(Nutrient.CHOLESTEROL, it) }
            fat?.let { hashMap.put(Nutrient.FAT, it) }
            fiber?.let { hashMap.put(Nutrient.FIBER, it) }
            iron?.let { hashMap.put(Nutrient.IRON, it) }
            monounsaturatedFat?.let { hashMap.put(Nutrient.MONOUNSATURATED_FAT, it) }
            polyunsaturatedFat?.let { hashMap.put(Nutrient.POLYUNSATURATED_FAT, it) }
            potassium?.let { hashMap.put(Nutrient.POTASSIUM, it) }
            protein?.let { hashMap.put(Nutrient.PROTEIN, it) }
            saturatedFat?.let { hashMap.put(Nutrient.SATURATED_FAT, it) }
            sodium?.let { hashMap.put(Nutrient.SODIUM, it) }
            sugar?.let { hashMap.put(Nutrient.SUGAR, it) }
            transFat?.let { hashMap.put(Nutrient.TRANS_FAT, it) }
            sugar?.let { hashMap.put(Nutrient.SUGAR, it) }
            vitaminA?.let { hashMap.put(Nutrient.VITAMIN_A, it) }
            vitaminC?.let { hashMap.put(Nutrient.VITAMIN_C, it) }
            return hashMap
        }
}
