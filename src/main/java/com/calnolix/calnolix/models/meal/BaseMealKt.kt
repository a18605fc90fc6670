/*
 * Keeps a meal's nutrient totals in step with its items. setMealItems stores the list and rebuilds
 * every total by summing the items' nutrient maps, and nutrients reads the non-null totals back as
 * a map. update rescales each item by the ratio of new to current servings and then calls
 * setMealItems. updateWithMeal copies another meal's items and descriptive fields and then calls
 * setMealItems. In both, numberOfServings is assigned last, because update's loop divides by the
 * old count.
 */
package com.calnolix.calnolix.models.meal

import app.nutrition.Nutrient
import app.util.NullableMath
import com.calnolix.calnolix.models.mealItem.MealItemModel
import java.util.Date

/**
 * Gets a map of all non null nutrients and their values
 */
val BaseMeal.nutrients: Map<Nutrient, Double>
    get() {
        // Each total adds a key only when it is non-null, so a missing key means an unknown total
        // rather than zero. After setMealItems with a non-null list, all seventeen totals are
        // numbers, so every key is present, with 0.0 for an empty list.
        val map = HashMap<Nutrient, Double>()

        this.calciumTotal?.let { map.put(Nutrient.CALCIUM, it) }
        this.calorieTotal?.let { map.put(Nutrient.CALORIES, it) }
        this.carbohydrateTotal?.let { map.put(Nutrient.CARBOHYDRATE, it) }
        this.cholesterolTotal?.let { map.put(Nutrient.CHOLESTEROL, it) }
        this.fatTotal?.let { map.put(Nutrient.FAT, it) }
        this.fiberTotal?.let { map.put(Nutrient.FIBER, it) }
        this.ironTotal?.let { map.put(Nutrient.IRON, it) }
        this.monounsaturatedFatTotal?.let { map.put(Nutrient.MONOUNSATURATED_FAT, it) }
        this.polyunsaturatedFatTotal?.let { map.put(Nutrient.POLYUNSATURATED_FAT, it) }
        this.potassiumTotal?.let { map.put(Nutrient.POTASSIUM, it) }
        this.proteinTotal?.let { map.put(Nutrient.PROTEIN, it) }
        this.saturatedFatTotal?.let { map.put(Nutrient.SATURATED_FAT, it) }
        this.sodiumTotal?.let { map.put(Nutrient.SODIUM, it) }
        this.sugarTotal?.let { map.put(Nutrient.SUGAR, it) }
        this.transFatTotal?.let { map.put(Nutrient.TRANS_FAT, it) }
        this.sugarTotal?.let { map.put(Nutrient.SUGAR, it) }
        this.vitaminATotal?.let { map.put(Nutrient.VITAMIN_A, it) }
        this.vitaminCTotal?.let { map.put(Nutrient.VITAMIN_C, it) }

        return map
    }

/**
 * Returns the stored list itself, not a copy; changes to the items should go through setMealItems
 * so the totals are rebuilt.
 */
val BaseMeal.mealItems
    get() = baseMealItems

fun BaseMeal.setMealItems(mealItems: List<MealItemModel>?) {
    this.baseMealItems = mealItems

    // Each total is a fold from 0.0 over the items, and an item with no entry for the nutrient
    // adds 0.0. Example: calories of 120.0 and 80.0 plus a third item with no calorie key give
    // calorieTotal 200.0. A null list makes every total null.
    calciumTotal = baseMealItems?.fold(0.0) { acc, o -> acc + (o.nutrients[Nutrient.CALCIUM] ?: 0.0) }
    calorieTotal = baseMealItems?.fold(0.0) { acc, o -> acc + (o.nutrients[Nutrient.CALORIES] ?: 0.0) }
    carbohydrateTotal = baseMealItems?.fold(0.0) { acc, o -> acc + (o.nutrients[Nutrient.CARBOHYDRATE] ?: 0.0) }
    cholesterolTotal = baseMealItems?.fold(0.0) { acc, o -> acc + (o.nutrients[Nutrient.CHOLESTEROL] ?: 0.0) }
    fatTotal = baseMealItems?.fold(0.0) { acc, o -> acc + (o.nutrients[Nutrient.FAT] ?: 0.0) }
    fiberTotal = baseMealItems?.fold(0.0) { acc, o -> acc + (o.nutrients[Nutrient.FIBER] ?: 0.0) }
    ironTotal = baseMealItems?.fold(0.0) { acc, o -> acc + (o.nutrients[Nutrient.IRON] ?: 0.0) }
    monounsaturatedFatTotal = baseMealItems?.fold(0.0) { acc, o -> acc + (o.nutrients[Nutrient.MONOUNSATURATED_FAT] ?: 0.0) }
    polyunsaturatedFatTotal = baseMealItems?.fold(0.0) { acc, o -> acc + (o.nutrients[Nutrient.POLYUNSATURATED_FAT] ?: 0.0) }
    potassiumTotal = baseMealItems?.fold(0.0) { acc, o -> acc + (o.nutrients[Nutrient.POTASSIUM] ?: 0.0) }
    proteinTotal = baseMealItems?.fold(0.0) { acc, o -> acc + (o.nutrients[Nutrient.PROTEIN] ?: 0.0) }
    saturatedFatTotal = baseMealItems?.fold(0.0) { acc, o -> acc + (o.nutrients[Nutrient.SATURATED_FAT] ?: 0.0) }
    sodiumTotal = baseMealItems?.fold(0.0) { acc, o -> acc + (o.nutrients[Nutrient.SODIUM] ?: 0.0) }
    sugarTotal = baseMealItems?.fold(0.0) { acc, o -> acc + (o.nutrients[Nutrient.SUGAR] ?: 0.0) }
    transFatTotal = baseMealItems?.fold(0.0) { acc, o -> acc + (o.nutrients[Nutrient.TRANS_FAT] ?: 0.0) }
    vitaminATotal = baseMealItems?.fold(0.0) { acc, o -> acc + (o.nutrients[Nutrient.VITAMIN_A] ?: 0.0) }
    vitaminCTotal = baseMealItems?.fold(0.0) { acc, o -> acc + (o.nutrients[Nutrient.VITAMIN_C] ?: 0.0) }
}

/**
 * Updates totals of the meal to newNumberOfServings by scaling each of the component meal items by (newNumberOfServings / oldNumberOfServings)
 */
fun BaseMeal.update(newNumberOfServings: Double?) {

    // Every item value is divided by the meal's current numberOfServings and multiplied by the new
    // count. Example: at 2.0 servings, an item with 300.0 calories moved to 3.0 servings gets
    // 300.0 / 2.0 * 3.0 = 450.0. Items are changed in place, so any other holder of this list sees
    // the new values.
    baseMealItems?.forEach { item ->
        // set each nutrient to the nutrient * (newNumberOfServings / numberOfServings)
        item.calcium = NullableMath.multiply(NullableMath.divide(item.calcium, numberOfServings), newNumberOfServings)
        item.calories = NullableMath.multiply(NullableMath.divide(item.calories, numberOfServings), newNumberOfServings)
        item.carbohydrate = NullableMath.multiply(NullableMath.divide(item.carbohydrate, numberOfServings), newNumberOfServings)
        item.cholesterol = NullableMath.multiply(NullableMath.divide(item.cholesterol, numberOfServings), newNumberOfServings)
        item.fat = NullableMath.multiply(NullableMath.divide(item.fat, numberOfServings), newNumberOfServings)
        item.fiber = NullableMath.multiply(NullableMath.divide(item.fiber, numberOfServings), newNumberOfServings)
        item.iron = NullableMath.multiply(NullableMath.divide(item.iron, numberOfServings), newNumberOfServings)
        item.monounsaturatedFat = NullableMath.multiply(NullableMath.divide(item.monounsaturatedFat, numberOfServings), newNumberOfServings)
        item.polyunsaturatedFat = NullableMath.multiply(NullableMath.divide(item.polyunsaturatedFat, numberOfServings), newNumberOfServings)
        item.potassium = NullableMath.multiply(NullableMath.divide(item.potassium, numberOfServings), newNumberOfServings)
        item.protein = NullableMath.multiply(NullableMath.divide(item.protein, numberOfServings), newNumberOfServings)
        item.saturatedFat = NullableMath.multiply(NullableMath.divide(item.saturatedFat, numberOfServings), newNumberOfServings)
        item.sodium = NullableMath.multiply(NullableMath.divide(item.sodium, numberOfServings), newNumberOfServings)
        item.sugar = NullableMath.multiply(NullableMath.divide(item.sugar, numberOfServings), newNumberOfServings)
        item.transFat = NullableMath.multiply(NullableMath.divide(item.transFat, numberOfServings), newNumberOfServings)
        item.vitaminA = NullableMath.multiply(NullableMath.divide(item.vitaminA, numberOfServings), newNumberOfServings)
        item.vitaminC = NullableMath.multiply(NullableMath.divide(item.vitaminC, numberOfServings), newNumberOfServings)
        
        // Units and quantity scale by the same ratio as the nutrients, so a quantity of 100.0 at
        // 2.0 servings becomes 50.0 at 1.0. Totals are rebuilt from the scaled items after the
        // loop, and numberOfServings is set after that, so every division here uses the old count.
        item.numberOfUnits = NullableMath.multiply(NullableMath.divide(item.numberOfUnits, numberOfServings), newNumberOfServings)
        item.quantity = NullableMath.multiply(NullableMath.divide(item.quantity, numberOfServings), newNumberOfServings)
    }

    // Update updated at to right now
    this.updatedAt = Date()

    // Reset totals with scaled meal items
    this.setMealItems(this.baseMealItems)

    // set numberOfServings to the new number of servings
    this.numberOfServings = newNumberOfServings
}

/**
 * Takes over another meal's contents while keeping this meal's id, createdAt and loggedAt. The
 * item list is assigned by reference, so both meals share it, and a later update on either one
 * rescales items seen by both. Items are not rescaled here; the totals come from the new items as
 * they stand.
 */
fun BaseMeal.updateWithMeal(meal: MealModel) {

    val newNumberOfServings = meal.numberOfServings

    // Set meal items to new meal items
    baseMealItems = meal.baseMealItems

    // Each descriptive field is overwritten, including with null when the other meal has no value
    // for it.
    description = meal.description
    dietaryCategories = meal.dietaryCategories
    image = meal.image
    isFavorited = meal.isFavorited
    libraries = meal.libraries
    mealName = meal.mealName
    mealType = meal.mealType
    mealTypes = meal.mealTypes
    parentMealId = meal.parentMealId
    recipe = meal.recipe
    sourceType = meal.sourceType
    subcategories = meal.subcategories
    tags = meal.tags
    // The timestamp is taken from the current clock, not from the other meal's updatedAt.
    updatedAt = Date() // set updatedAt to now

    // reset totals
    setMealItems(baseMealItems)

    // take the number of servings from the new meal
    numberOfServings = newNumberOfServings
}
