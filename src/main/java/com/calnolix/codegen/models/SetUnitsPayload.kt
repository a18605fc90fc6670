package com.calnolix.codegen.models

import com.squareup.moshi.Json

/**
 * Payload for set units.
 * @property heightUnits The height units.
 * @property weightUnits The weight units.
 */

data class SetUnitsPayload(
    @Json(name = "height_units") var heightUnits: String? = null,
    @Json(name = "weight_units") var weightUnits: String? = null
)
