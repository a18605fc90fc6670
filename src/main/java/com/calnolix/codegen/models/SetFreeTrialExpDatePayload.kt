/*
 * Holds one nullable value, named free_trial_exp_date, which defaults to null.
 */
package com.calnolix.codegen.models

import br.h_2
import v10.r_2

data class SetFreeTrialExpDatePayload (

  @h_2(name = "free_trial_exp_date") var freeTrialExpDate: r_2? = null

)
