package com.calnolix.codegen.models

import br.h_2

/**
 * dietHabit is a bare Int with no range check here; null is the default.
 */
data class SetDietaryPreferencePayload (

    @h_2(name = "dietHabit") var dietHabit: Int? = null

)
