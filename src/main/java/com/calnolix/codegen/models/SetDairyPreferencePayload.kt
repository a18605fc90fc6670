package com.calnolix.codegen.models

import br.h_2

/**
 * Every preference is an optional free-form String defaulting to null, so any subset can be set;
 * this class checks no allowed values.
 */
data class SetDairyPreferencePayload (

  @h_2(name = "cheesePreference"      ) var cheesePreference      : String? = null,
  @h_2(name = "milkPreference"        ) var milkPreference        : String? = null,
  @h_2(name = "creamCheesePreference" ) var creamCheesePreference : String? = null,
  @h_2(name = "yogurtPreference"      ) var yogurtPreference      : String? = null,
  @h_2(name = "butterPreference"      ) var butterPreference      : String? = null,
  @h_2(name = "cottageCheesePreference" ) var cottageCheesePreference : String? = null,
  @h_2(name = "soyMilkPreference"    ) var soyMilkPreference    : String? = null,
  @h_2(name = "soyYogurtPreference"  ) var soyYogurtPreference  : String? = null,
  @h_2(name = "margarinePreference"   ) var margarinePreference   : String? = null,
  @h_2(name = "soyProteinPreference" ) var soyProteinPreference : String? = null,


  )
