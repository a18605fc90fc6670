/*
 * Holds one serving of a food as a Realm-stored record: a set of optional nutrient amounts, text
 * descriptions, a metric amount and unit, and two flags, with nothing computed from them here.
 */
package com.calnolix.calnolix.models.serving

import io.realm.RealmObject
import java.util.UUID

/**
 * Every parameter has a default, so Kotlin also makes a no-argument constructor, which Realm needs
 * along with the open class. Each new instance gets a fresh random UUID string as its servingId.
 * Nutrient fields stay null until set, while numberOfUnits starts at 0.0.
 */
open class ServingEntity(
    var calcium: Double? = null,
    var calories: Double? = null,
    var carbohydrate: Double? = null,
    var cholesterol: Double? = null,
    var fat: Double? = null,
    var fiber: Double? = null,
    var iron: Double? = null,
    var isDefault: Boolean = false,
    var isCalnoLixUnitMetricServing: Boolean = false,
    var measurementDescription: String? = null,
    var metricServingAmount: Double? = null,
    var metricServingUnit: String? = null,
    var monounsaturatedFat: Double? = null,
    var numberOfUnits: Double = 0.0,
    var polyunsaturatedFat: Double? = null,
    var potassium: Double? = null,
    var protein: Double? = null,
    var saturatedFat: Double? = null,
    var servingDescription: String? = null,
    var servingId: String? = UUID.randomUUID().toString(),
    var sodium: Double? = null,
    var sugar: Double? = null,
    var transFat: Double? = null,
    var unitMetricToDefaultMetricServingRatio: Double? = null,
    var vitaminA: Double? = null,
    var vitaminC: Double? = null
) : RealmObject()
