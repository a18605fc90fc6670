/*
 * Carries thirteen optional whole-number nutrient values that Moshi reads and writes as JSON. Most
 * keys are the lowercase field names, but vitaminC and vitaminA keep camelCase keys, unlike the
 * snake_case keys used by the contact payload.
 */
package com.calnolix.codegen.models

import com.squareup.moshi.Json

/**
 * Each field is a nullable var defaulting to null, so a caller can build it empty and set only the
 * nutrients it has values for.
 */
data class SetCustomNutrientsPayload(
  @Json(name = "calcium") var calcium: Int? = null,
  @Json(name = "calories") var calories: Int? = null,
  @Json(name = "carbs") var carbs: Int? = null,
  @Json(name = "cholesterol") var cholesterol: Int? = null,
  @Json(name = "fats") var fats: Int? = null,
  @Json(name = "fiber") var fiber: Int? = null,
  @Json(name = "iron") var iron: Int? = null,
  @Json(name = "sodium") var sodium: Int? = null,
  @Json(name = "sugar") var sugar: Int? = null,
  @Json(name = "potassium") var potassium: Int? = null,
  @Json(name = "protein") var protein: Int? = null,
  @Json(name = "vitaminC") var vitaminC: Int? = null,
  @Json(name = "vitaminA") var vitaminA: Int? = null,
)
