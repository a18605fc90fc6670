package com.calnolix.codegen.models

import br.h_2
import org.threeten.bp.ZonedDateTime

/**
 * All fields default to null; mealType holds a raw String rather than a MealType.
 */
data class FenraNex(
    @h_2(name = "created_at")
    var createdAt: ZonedDateTime? = null,

    @h_2(name = "is_default_section")
    var isDefaultSection: Boolean? = null,

    @h_2(name = "meal_type")
    var mealType: String? = null,

    @h_2(name = "section_number")
    var sectionNumber: Int? = null,

    @h_2(name = "section_title")
    var sectionTitle: String? = null,

    @h_2(name = "updated_at")
    var updatedAt: ZonedDateTime? = null
)
