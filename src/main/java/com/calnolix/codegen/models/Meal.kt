package com.calnolix.codegen.models

import br.h_2
import org.threeten.bp.ZonedDateTime

/**
 * Every property is a nullable var that defaults to null, so a Meal can be built with no arguments
 * and any field may still be null afterwards. Readers must null-check each total rather than treat
 * a missing one as zero. The data class equals and hashCode cover all of these vars, so changing a
 * field on a Meal held in a HashSet or used as a HashMap key leaves it under its old hash.
 */
data class Meal(
    @h_2(name = "_id") var id: String? = null,
    @h_2(name = "calcium_total") var calciumTotal: Double? = null,
    @h_2(name = "calorie_total") var calorieTotal: Double? = null,
    @h_2(name = "carbohydrate_total") var carbohydrateTotal: Double? = null,
    @h_2(name = "cholesterol_total") var cholesterolTotal: Double? = null,
    @h_2(name = "created_at") var createdAt: ZonedDateTime? = null,
    @h_2(name = "description") var description: String? = null,
    @h_2(name = "dietary_categories") var dietaryCategories: List<String>? = null,
    @h_2(name = "fat_total") var fatTotal: Double? = null,
    @h_2(name = "fiber_total") var fiberTotal: Double? = null,
    @h_2(name = "image") var image: Image? = null,
    @h_2(name = "image_file_name") var imageFileName: String? = null,
    @h_2(name = "image_url") var imageUrl: String? = null,
    @h_2(name = "iron_total") var ironTotal: Double? = null,
    @h_2(name = "is_favorited") var isFavorited: Boolean? = null,
    @h_2(name = "libraries") var libraries: List<String>? = null,
    @h_2(name = "logged_at") var loggedAt: ZonedDateTime? = null,
    @h_2(name = "meal_items") var mealItems: List<MealItem>? = null,
    @h_2(name = "meal_name") var mealName: String? = null,
    @h_2(name = "meal_type") var mealType: String? = null,
    @h_2(name = "meal_types") var mealTypes: List<String>? = null,
    @h_2(name = "monounsaturated_fat_total") var monounsaturatedFatTotal: Double? = null,
    @h_2(name = "number_of_servings") var numberOfServings: Double? = null,
    @h_2(name = "parent_meal_id") var parentMealId: String? = null,
    @h_2(name = "polyunsaturated_fat_total") var polyunsaturatedFatTotal: Double? = null,
    @h_2(name = "potassium_total") var potassiumTotal: Double? = null,
    @h_2(name = "protein_total") var proteinTotal: Double? = null,
    @h_2(name = "recipe") var recipe: Recipe? = null,
    @h_2(name = "saturated_fat_total") var saturatedFatTotal: Double? = null,
    @h_2(name = "sodium_total") var sodiumTotal: Double? = null,
    @h_2(name = "source_type") var sourceType: String? = null,
    @h_2(name = "subcategories") var subcategories: List<String>? = null,
    @h_2(name = "sugar_total") var sugarTotal: Double? = null,
    @h_2(name = "tags") var tags: List<String>? = null,
    @h_2(name = "trans_fat_total") var transFatTotal: Double? = null,
    @h_2(name = "updated_at") var updatedAt: ZonedDateTime? = null,
    @h_2(name = "vitamin_a_total") var vitaminATotal: Double? = null,
    @h_2(name = "vitamin_c_total") var vitaminCTotal: Double? = null
)
