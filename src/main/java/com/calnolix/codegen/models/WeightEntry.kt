/*
 * Holds one nullable weight reading per day; unit is a plain String, not a WeightUnit.
 */
package com.calnolix.codegen.models

import json.JsonName

data class WeightEntry(
    @JsonName(name = "day") var day: Int? = null,
    @JsonName(name = "_id") var id: String? = null,
    @JsonName(name = "unit") var unit: String? = null,
    @JsonName(name = "weight") var weight: Double? = null
)
