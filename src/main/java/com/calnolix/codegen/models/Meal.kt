/*
 * Holds one meal record as Moshi reads it from or writes it to JSON, with each snake_case key
 * mapped to a nullable Kotlin property through its Json annotation. Nested objects use the Image,
 * Recipe and MealItem types, and the three timestamp fields use threetenbp ZonedDateTime, so Moshi
 * needs an adapter for that type.
 */
package com.calnolix.codegen.models

import com.squareup.moshi.Json
import org.threeten.bp.ZonedDateTime

/**
 * Every property is nullable and defaults to null. A key missing from the payload therefore comes
 * out as null rather than failing, so callers must null-check even the id, which the JSON names
 * "_id". The nutrient totals are plain stored numbers. Nothing here sums them from mealItems or
 * scales them by numberOfServings, so editing the items leaves the totals unchanged. Because every
 * property is a var, the equals and hashCode that the data class generates change whenever a field
 * is reassigned.
 */
data class Meal(
    @Json(name = "_id") var id: String? = null,
    @Json(name = "calcium_total") var calciumTotal: Double? = null,
    @Json(name = "calorie_total") var calorieTotal: Double? = null,
    @Json(name = "carbohydrate_total") var carbohydrateTotal: Double? = null,
    @Json(name = "cholesterol_total") var cholesterolTotal: Double? = null,
    @Json(name = "created_at") var createdAt: ZonedDateTime? = null,
    @Json(name = "description") var description: String? = null,
    @Json(name = "dietary_categories") var dietaryCategories: List<String>? = null,
    @Json(name = "fat_total") var fatTotal: Double? = null,
    @Json(name = "fiber_total") var fiberTotal: Double? = null,
    @Json(name = "image") var image: Image? = null,
    @Json(name = "image_file_name") var imageFileName: String? = null,
    @Json(name = "image_url") var imageUrl: String? = null,
    @Json(name = "iron_total") var ironTotal: Double? = null,
    @Json(name = "is_favorited") var isFavorited: Boolean? = null,
    @Json(name = "libraries") var libraries: List<String>? = null,
    @Json(name = "logged_at") var loggedAt: ZonedDateTime? = null,
    @Json(name = "meal_items") var mealItems: List<MealItem>? = null,
    @Json(name = "meal_name") var mealName: String? = null,
    @Json(name = "meal_type") var mealType: String? = null,
    @Json(name = "meal_types") var mealTypes: List<String>? = null,
    @Json(name = "monounsaturated_fat_total") var monounsaturatedFatTotal: Double? = null,
    @Json(name = "number_of_servings") var numberOfServings: Double? = null,
    @Json(name = "parent_meal_id") var parentMealId: String? = null,
    @Json(name = "polyunsaturated_fat_total") var polyunsaturatedFatTotal: Double? = null,
    @Json(name = "potassium_total") var potassiumTotal: Double? = null,
    @Json(name = "protein_total") var proteinTotal: Double? = null,
    @Json(name = "recipe") var recipe: Recipe? = null,
    @Json(name = "saturated_fat_total") var saturatedFatTotal: Double? = null,
    @Json(name = "sodium_total") var sodiumTotal: Double? = null,
    @Json(name = "source_type") var sourceType: String? = null,
    @Json(name = "subcategories") var subcategories: List<String>? = null,
    @Json(name = "sugar_total") var sugarTotal: Double? = null,
    @Json(name = "tags") var tags: List<String>? = null,
    @Json(name = "trans_fat_total") var transFatTotal: Double? = null,
    @Json(name = "updated_at") var updatedAt: ZonedDateTime? = null,
    @Json(name = "vitamin_a_total") var vitaminATotal: Double? = null,
    @Json(name = "vitamin_c_total") var vitaminCTotal: Double? = null
)
