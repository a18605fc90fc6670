/*
 * Carries ten optional dairy and soy preference strings, each mapped by Moshi to a JSON key
 * spelled exactly like its property.
 */
package com.calnolix.codegen.models

import com.squareup.moshi.Json

/**
 * Every property is a var defaulting to null, so an empty payload can be built and only the
 * preferences being changed filled in.
 */
data class SetDairyPreferencePayload (

  @Json(name = "cheesePreference"      ) var cheesePreference      : String? = null,
  @Json(name = "milkPreference"        ) var milkPreference        : String? = null,
  @Json(name = "creamCheesePreference" ) var creamCheesePreference : String? = null,
  @Json(name = "yogurtPreference"      ) var yogurtPreference      : String? = null,
  @Json(name = "butterPreference"      ) var butterPreference      : String? = null,
  @Json(name = "cottageCheesePreference" ) var cottageCheesePreference : String? = null,
  @Json(name = "soyMilkPreference"    ) var soyMilkPreference    : String? = null,
  @Json(name = "soyYogurtPreference"  ) var soyYogurtPreference  : String? = null,
  @Json(name = "margarinePreference"   ) var margarinePreference   : String? = null,
  @Json(name = "soyProteinPreference" ) var soyProteinPreference : String? = null,


  )
