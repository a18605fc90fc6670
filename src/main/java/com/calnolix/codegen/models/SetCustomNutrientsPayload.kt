package com.calnolix.codegen.models

import br.h_2

/**
 * Property order fixes constructor positions and componentN order (potassium follows sugar), so
 * reordering breaks positional calls and destructuring; unset nutrients stay null, not 0.
 */
data class SetCustomNutrientsPayload(
  @h_2(name = "calcium") var calcium: Int? = null,
  @h_2(name = "calories") var calories: Int? = null,
  @h_2(name = "carbs") var carbs: Int? = null,
  @h_2(name = "cholesterol") var cholesterol: Int? = null,
  @h_2(name = "fats") var fats: Int? = null,
  @h_2(name = "fiber") var fiber: Int? = null,
  @h_2(name = "iron") var iron: Int? = null,
  @h_2(name = "sodium") var sodium: Int? = null,
  @h_2(name = "sugar") var sugar: Int? = null,
  @h_2(name = "potassium") var potassium: Int? = null,
  @h_2(name = "protein") var protein: Int? = null,
  @h_2(name = "vitaminC") var vitaminC: Int? = null,
  @h_2(name = "vitaminA") var vitaminA: Int? = null,
)
