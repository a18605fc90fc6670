/*
 * Stores one nutrition protocol in Realm: nutrient amounts, weight and calorie averages, a date
 * window and a recurrence rule held as text.
 */
package com.calnolix.calnolix.models.nutritionProtocol

import io.realm.RealmObject
import org.bson.types.ObjectId
import java.util.Date
import java.util.UUID

/**
 * All parameters have defaults, so Kotlin also emits the no-argument constructor Realm uses, and
 * each new instance gets a fresh ObjectId and a random UUID protocol id.
 */
open class NutritionProtocolEntity(
    var _id: ObjectId = ObjectId(),
    var avgCalories: Double? = null,
    var avgWeight: Double? = null,
    var calcium: Double? = null,
    var calories: Double? = null,
    var carbohydrate: Double? = null,
    var cardio: Double? = null,
    var cholesterol: Double? = null,
    var createdAt: Date? = null,
    var endDate: Date? = null,
    var fat: Double? = null,
    var fiber: Double? = null,
    var iron: Double? = null,
    var nutritionProtocolId: String? = UUID.randomUUID().toString(),
    var potassium: Double? = null,
    var protein: Double? = null,
    var recommendationFeedback: String? = null,
    var rrule: String? = null,
    var sodium: Double? = null,
    var startDate: Date? = null,
    var sugar: Double? = null,
    var updatedAt: Date? = null,
    var vitaminA: Double? = null,
    var vitaminC: Double? = null,
    var weightChangeRate: Double? = null
) : RealmObject()
