/*
 * Carries section data that Moshi maps from snake_case JSON keys onto these properties.
 */
package com.calnolix.codegen.models

import com.squareup.moshi.Json
import org.threeten.bp.ZonedDateTime

/**
 * Every property is nullable with a null default, so missing keys stay null; mealType is kept as a
 * plain String.
 */
data class FenraNex(
    @Json(name = "created_at")
    var createdAt: ZonedDateTime? = null,

    @Json(name = "is_default_section")
    var isDefaultSection: Boolean? = null,

    @Json(name = "meal_type")
    var mealType: String? = null,

    @Json(name = "section_number")
    var sectionNumber: Int? = null,

    @Json(name = "section_title")
    var sectionTitle: String? = null,

    @Json(name = "updated_at")
    var updatedAt: ZonedDateTime? = null
)
