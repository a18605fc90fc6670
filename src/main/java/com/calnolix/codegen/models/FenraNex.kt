package com.calnolix.codegen.models

import com.squareup.moshi.Json
import v10.r_2

/**
 * All fields default to null; mealType holds a raw String rather than a MealType.
 */
data class FenraNex(
    @Json(name = "created_at")
    var createdAt: r_2? = null,

    @Json(name = "is_default_section")
    var isDefaultSection: Boolean? = null,

    @Json(name = "meal_type")
    var mealType: String? = null,

    @Json(name = "section_number")
    var sectionNumber: Int? = null,

    @Json(name = "section_title")
    var sectionTitle: String? = null,

    @Json(name = "updated_at")
    var updatedAt: r_2? = null
)
