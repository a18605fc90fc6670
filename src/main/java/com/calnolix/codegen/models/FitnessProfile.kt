package com.calnolix.codegen.models

import br.h_2

/**
 * Every field is nullable with a null default. Choices such as gender, goal and activityLevel are
 * plain Int codes and units are plain strings, so no range or unit check happens here.
 */
data class FitnessProfile (

  @h_2(name = "activityLevel"       ) var activityLevel       : Int?    = null,
  @h_2(name = "bodyFat"             ) var bodyFat             : Double? = null,
  @h_2(name = "bodyType"            ) var bodyType            : Int?    = null,
  @h_2(name = "timeFrame"           ) var timeFrame           : Int?    = null,
  @h_2(name = "dietaryPreference"   ) var dietaryPreference   : Int?    = null,
  @h_2(name = "gender"              ) var gender              : Int?    = null,
  @h_2(name = "goal"                ) var goal                : Int?    = null,
  @h_2(name = "goalWeight"          ) var goalWeight          : Double? = null,
  @h_2(name = "height"              ) var height              : Double? = null,
  @h_2(name = "heightUnits"         ) var heightUnits         : String? = null,
  @h_2(name = "_id"                 ) var id                  : String? = null,
  @h_2(name = "weight"              ) var weight              : Double? = null,
  @h_2(name = "weightUnits"         ) var weightUnits         : String? = null

)
