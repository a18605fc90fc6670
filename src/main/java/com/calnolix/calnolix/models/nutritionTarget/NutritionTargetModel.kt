/*
 * Holds nutrient amounts for an optional date range, optionally linked to the protocol they came
 * from.
 */
package com.calnolix.calnolix.models.nutritionTarget

import app.nutrition.Nutrient
import com.calnolix.calnolix.models.nutritionProtocol.NutritionProtocolModel
import java.io.Serializable
import java.util.Date

data class NutritionTargetModel(
    var endDate: Date?,
    var nutrients: Map<Nutrient, Double>,
    var parentProtocol: NutritionProtocolModel?,
    var startDate: Date?

    ): Serializable {

    /**
     * Builds a target from a non-null protocol and reuses that protocol's nutrients map as the
     * amounts; its parameter order differs from the primary constructor.
     */
    constructor (
        parentProtocol: NutritionProtocolModel,
        startDate: Date?,
        endDate: Date?,
    ): this (
        endDate,
        parentProtocol.nutrients,
        parentProtocol,
        startDate
    )
}
