/*
 * Carries four optional whole-number macro values, each keyed in JSON under its own field name.
 */
package com.calnolix.codegen.models

import com.squareup.moshi.Json

/**
 * Every field is a nullable var defaulting to null, so the object can start empty and be filled in
 * later.
 */
data class SetCustomMacrosPayload(
  @Json(name = "calories") var calories: Int? = null,
  @Json(name = "carbs") var carbs: Int? = null,
  @Json(name = "fats") var fats: Int? = null,
  @Json(name = "protein") var protein: Int? = null,
 )
