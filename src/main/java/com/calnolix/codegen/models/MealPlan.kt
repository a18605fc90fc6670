package com.calnolix.codegen.models

import br.h_2
import org.threeten.bp.ZonedDateTime

/**
 * Every field defaults to null, so callers must check before reading.
 */
data class MealPlan(
    @h_2(name = "createdAt")
    var createdAt: ZonedDateTime? = null,
    @h_2(name = "date_int")
    var dateInt: Int? = null,
    @h_2(name = "mealPlan")
    var mealPlan: List<Meal>? = null
)
