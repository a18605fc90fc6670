package com.calnolix.codegen.models

import com.squareup.moshi.Json
import v10.r_2

/**
 * The annotation name is snake_case, unlike the property; renaming the property leaves that string
 * unchanged.
 */
data class SetFreeTrialExpDatePayload (

  @Json(name = "free_trial_exp_date") var freeTrialExpDate: r_2? = null

)
