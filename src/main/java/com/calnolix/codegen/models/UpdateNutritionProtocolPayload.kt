/*
 * Holds six optional lists of numbers, mapped by Moshi to JSON keys that match the property names;
 * each list defaults to null, so callers fill only the lists they send.
 */
package com.calnolix.codegen.models

import com.squareup.moshi.Json

data class UpdateNutritionProtocolPayload (
    @Json(name = "recordedCalories") var recordedCalories: List<Double>? = null,
    @Json(name = "recordedCarbs") var recordedCarbs: List<Double>? = null,
    @Json(name = "recordedCardio") var recordedCardio: List<Double>? = null,
    @Json(name = "recordedFats") var recordedFats: List<Double>? = null,
    @Json(name = "recordedProtein") var recordedProtein: List<Double>? = null,
    @Json(name = "recordedWeights") var recordedWeights: List<Double>? = null
)
