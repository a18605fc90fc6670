/*
 * Holds one meal found by a search, as a data class whose properties are all nullable and default
 * to null, so an instance can be built from any subset of fields. The item list and entry id go to
 * the BaseMeal constructor, and construction then passes baseMealItems to setMealItems.
 */
package com.calnolix.calnolix.models.mealSearchEntry

import app.diet2.DietaryPreference
import app.meal.kind.MealType
import app.model.events.EventType
import com.calnolix.calnolix.models.image.ImageModel
import com.calnolix.calnolix.models.meal.BaseMeal
import com.calnolix.calnolix.models.meal.setMealItems
import com.calnolix.calnolix.models.mealItem.MealItemModel
import com.calnolix.calnolix.models.recipe.RecipeModel
import java.io.Serializable
import java.util.Date

/**
 * Most fields override BaseMeal members, while mealSearchEntryId and originalNumberOfServings
 * belong only to this class. Being a data class, its equals, hashCode and copy cover every
 * constructor parameter, including the private _mealItems, and copy() goes through the primary
 * constructor, so the init block runs again for each copy.
 */
data class MealSearchEntryModel (
    override var calciumTotal: Double? = null,
    override var calorieTotal: Double? = null,
    override var carbohydrateTotal: Double? = null,
    override var cholesterolTotal: Double? = null,
    override var createdAt: Date? = null,
    override var description: String? = null,
    override var dietaryCategories: List<DietaryPreference>? = null,
    override var fatTotal: Double? = null,
    override var fiberTotal: Double? = null,
    var mealSearchEntryId: String? = null,
    override var image: ImageModel? = null,
    override var ironTotal: Double? = null,
    override var isFavorited: Boolean? = null,
    override var libraries: List<String>? = null,
    override var loggedAt: Date? = null,
    private val _mealItems: List<MealItemModel>? = null,
    override var mealName: String? = null,
    override var mealType: MealType? = null,
    override var mealTypes: List<MealType>? = null,
    override var monounsaturatedFatTotal: Double? = null,
    override var numberOfServings: Double? = null,
    var originalNumberOfServings: Double? = null,
    override var parentMealId: String? = null,
    override var polyunsaturatedFatTotal: Double? = null,
    override var potassiumTotal: Double? = null,
    override var proteinTotal: Double? = null,
    override var recipe: RecipeModel? = null,
    override var saturatedFatTotal: Double? = null,
    override var sodiumTotal: Double? = null,
    override var sourceType: EventType? = null,
    override var subcategories: List<String>? = null,
    override var sugarTotal: Double? = null,
    override var tags: List<String>? = null,
    override var transFatTotal: Double? = null,
    override var updatedAt: Date? = null,
    override var vitaminATotal: Double? = null,
    override var vitaminCTotal: Double? = null

    ) : BaseMeal(_mealItems, mealSearchEntryId), Serializable {

    // Kotlin runs this only after the BaseMeal constructor has finished, so anything it set up
    // from _mealItems exists before setMealItems is called; when no items are given, null is what
    // BaseMeal receives.
    init {
        setMealItems(baseMealItems)
    }
}
