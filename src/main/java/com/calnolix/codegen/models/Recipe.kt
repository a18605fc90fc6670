/*
 * Mutable recipe record whose fields are all nullable and default to null, so an instance can be
 * built empty and filled in one field at a time.
 */
package com.calnolix.codegen.models

import json.FieldName

/**
 * Data-class equality, hashCode and copy cover all ten constructor properties, including the
 * directions list and sourceImage.
 */
data class Recipe(
    @FieldName(name="_id") var id: String? = null,
    @FieldName(name="creator_id") var creatorId: String? = null,
    @FieldName(name="directions") var directions: List<Direction>? = null,
    @FieldName(name="difficulty") var difficulty: String? = null,
    @FieldName(name="preparation_time_min") var preparationTimeMin: Int? = null,
    @FieldName(name="cook_time_min") var cookTimeMin: Int? = null,
    @FieldName(name="serving_yield") var servingYield: Double? = null,
    @FieldName(name="source_image") var sourceImage: Image? = null,
    @FieldName(name="source_name") var sourceName: String? = null,
    @FieldName(name="source_url") var sourceUrl: String? = null
)
