package com.calnolix.codegen.models

import br.h_2

/**
 * Value strings are lowercase and equal each h_2 name, as in MealSourceType.
 */
enum class MealType(val value: String) {

    @h_2(name = "breakfast") BREAKFAST("breakfast"),
    @h_2(name = "lunch") LUNCH("lunch"),
    @h_2(name = "dinner") DINNER("dinner"),
    @h_2(name = "other") OTHER("other")

}
