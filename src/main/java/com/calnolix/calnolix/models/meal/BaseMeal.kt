/*
 * Defines the abstract shape of a meal. The item list and id are held here, while every
 * descriptive field and per-nutrient total is an abstract property that a subclass implements.
 * Construction ends by calling setMealItems from BaseMealKt on the given items. That call sets
 * each of the seventeen nutrient totals to a sum over those items, or to null when the list is
 * null.
 */
package com.calnolix.calnolix.models.meal

import app.diet2.DietaryPreference
import app.meal.kind.MealType
import app.model.events.EventType
import com.calnolix.calnolix.models.image.ImageModel
import com.calnolix.calnolix.models.mealItem.MealItemModel
import com.calnolix.calnolix.models.recipe.RecipeModel
import java.util.Date

/**
 * Type that represents any type of meal
 */
abstract class BaseMeal(var baseMealItems: List<MealItemModel>?, var id: String?) {
    /**
     * The nutrient totals are derived values: setMealItems, update and updateWithMeal overwrite
     * all of them from the items, so a value assigned directly lasts only until the next of those
     * calls.
     */
    abstract var calciumTotal: Double?
    abstract var calorieTotal: Double?
    abstract var carbohydrateTotal: Double?
    abstract var cholesterolTotal: Double?
    abstract var createdAt: Date?
    abstract var description: String?
    abstract var dietaryCategories: List<DietaryPreference>?
    abstract var fatTotal: Double?
    abstract var fiberTotal: Double?
    abstract var image: ImageModel?
    abstract var ironTotal: Double?
    abstract var libraries: List<String>?
    abstract var loggedAt: Date?
    abstract var mealName: String?
    abstract var mealType: MealType?
    abstract var mealTypes: List<MealType>?
    abstract var monounsaturatedFatTotal: Double?
    abstract var numberOfServings: Double?
    abstract var parentMealId: String?
    abstract var polyunsaturatedFatTotal: Double?
    abstract var potassiumTotal: Double?
    abstract var proteinTotal: Double?
    abstract var isFavorited: Boolean?
    abstract var recipe: RecipeModel?
    abstract var saturatedFatTotal: Double?
    abstract var sodiumTotal: Double?
    abstract var sourceType: EventType?
    abstract var subcategories: List<String>?
    abstract var sugarTotal: Double?
    abstract var tags: List<String>?
    abstract var transFatTotal: Double?
    abstract var updatedAt: Date?
    abstract var vitaminATotal: Double?
    abstract var vitaminCTotal: Double?

    init {
        // This makes sure that the meal totals are correct at creation
        setMealItems(baseMealItems)
    }
}
