/*
 * Defines the stored form of one logged food entry as a Realm object, holding nutrient totals, the
 * chosen serving, the meal type and timestamps; FoodEntryMapper converts it to and from
 * FoodEntryModel.
 */
package com.calnolix.calnolix.models.foodEntry

import io.realm.RealmObject
import org.bson.types.ObjectId
import java.util.Date

/**
 * Every constructor parameter has a default, so Kotlin also generates the no-argument constructor
 * Realm needs. _id gets a fresh ObjectId per instance, and numberOfUnits and quantity default to
 * 0.0 rather than null.
 */
open class FoodEntryEntity(
    var _id: ObjectId = ObjectId(),
    var calcium: Double? = null,
    var calories: Double? = null,
    var carbohydrate: Double? = null,
    var cholesterol: Double? = null,
    var createdAt: Date? = null,
    var fat: Double? = null,
    var fiber: Double? = null,
    var foodEntryDescription: String? = null,
    var foodEntryId: String? = null,
    var foodEntryName: String? = null,
    var foodId: String? = null,
    var iron: Double? = null,
    var isCalnoLixUnitMetricServing: Boolean = false,
    var loggedAt: Date? = null,
    var mealType: String? = null,
    var monounsaturatedFat: Double? = null,
    var numberOfUnits: Double = 0.0,
    var polyunsaturatedFat: Double? = null,
    var potassium: Double? = null,
    var protein: Double? = null,
    var quantity: Double = 0.0,
    var saturatedFat: Double? = null,
    var servingId: String? = null,
    var sodium: Double? = null,
    var sugar: Double? = null,
    var transFat: Double? = null,
    var updatedAt: Date? = null,
    var vitaminA: Double? = null,
    var vitaminC: Double? = null
): RealmObject() {
}
