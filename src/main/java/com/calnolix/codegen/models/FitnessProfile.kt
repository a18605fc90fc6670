/*
 * Holds a user's fitness profile that Moshi maps to and from JSON. Measurements are doubles, and
 * the categorical choices are integer codes.
 */
package com.calnolix.codegen.models

import com.squareup.moshi.Json

/**
 * All thirteen properties are nullable with null defaults, so a partial object still decodes. JSON
 * keys match the property names except id, which reads "_id". Units sit in separate strings, and
 * nothing here converts between them.
 */
data class FitnessProfile (

  @Json(name = "activityLevel"       ) var activityLevel       : Int?    = null,
  @Json(name = "bodyFat"             ) var bodyFat             : Double? = null,
  @Json(name = "bodyType"            ) var bodyType            : Int?    = null,
  @Json(name = "timeFrame"           ) var timeFrame           : Int?    = null,
  @Json(name = "dietaryPreference"   ) var dietaryPreference   : Int?    = null,
  @Json(name = "gender"              ) var gender              : Int?    = null,
  @Json(name = "goal"                ) var goal                : Int?    = null,
  @Json(name = "goalWeight"          ) var goalWeight          : Double? = null,
  @Json(name = "height"              ) var height              : Double? = null,
  @Json(name = "heightUnits"         ) var heightUnits         : String? = null,
  @Json(name = "_id"                 ) var id                  : String? = null,
  @Json(name = "weight"              ) var weight              : Double? = null,
  @Json(name = "weightUnits"         ) var weightUnits         : String? = null

)
