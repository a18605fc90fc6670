package com.calnolix.calnolix.models.fitnessProfile

import io.realm.RealmObject

/**
 * Realm-persisted fitness profile. Enum values are stored as their numeric or string codes.
 */
open class FitnessProfileEntity(
    var activityLevel: Long = 2,
    var bodyFat: Double = 0.2,
    var bodyType: Long = 3,
    var dietLengthWeeks: Long = 4, // Default: 4 weeks.
    var dietaryPreference: Long = 6,
    var gender: Long = 2,
    var goal: Long = 2,
    var goalWeight: Double = 0.0,
    var height: Double = 0.0,
    var heightUnits: String? = null,
    var startingWeight: Double = 0.0,
    var weightUnits: String? = null
) : RealmObject(){}
