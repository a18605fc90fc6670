/*
 * Carries nutrition survey answers; each property maps through its annotation to a JSON key
 * spelled the same.
 */
package com.calnolix.codegen.models

import json.SerializedName

/**
 * All fields default to null, so any subset can be sent; goalWeight alone is a Double, while
 * height and weight units travel separately as strings.
 */
data class NutritionSurveyPayload(
    @SerializedName(name = "activityLevel") var activityLevel: Int? = null,
    @SerializedName(name = "bodyType") var bodyType: Int? = null,
    @SerializedName(name = "currentWeight") var currentWeight: Int? = null,
    @SerializedName(name = "dietHabit") var dietHabit: Int? = null,
    @SerializedName(name = "gender") var gender: Int? = null,
    @SerializedName(name = "goal") var goal: Int? = null,
    @SerializedName(name = "goalWeight") var goalWeight: Double? = null,
    @SerializedName(name = "height") var height: Int? = null,
    @SerializedName(name = "heightUnits") var heightUnits: String? = null,
    @SerializedName(name = "timeFrame") var timeFrame: Int? = null,
    @SerializedName(name = "weightUnits") var weightUnits: String? = null,
)
