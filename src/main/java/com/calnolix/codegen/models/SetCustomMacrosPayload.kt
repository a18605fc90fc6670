package com.calnolix.codegen.models

import br.h_2

/**
 * Values are whole Ints, and null stays distinct from 0, so an unset macro never reads as zero.
 */
data class SetCustomMacrosPayload(
  @h_2(name = "calories") var calories: Int? = null,
  @h_2(name = "carbs") var carbs: Int? = null,
  @h_2(name = "fats") var fats: Int? = null,
  @h_2(name = "protein") var protein: Int? = null,
 )
