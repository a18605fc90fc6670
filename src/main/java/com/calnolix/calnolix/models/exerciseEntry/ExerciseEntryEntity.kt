/*
 * Realm record of one logged exercise entry. Every field has a default, and each new instance gets
 * a fresh ObjectId and a random UUID string as exerciseEntryId.
 */
package com.calnolix.calnolix.models.exerciseEntry

import io.realm.RealmObject
import org.bson.types.ObjectId
import java.util.Date
import java.util.UUID

open class ExerciseEntryEntity(
    var _id: ObjectId = ObjectId(),
    var caloriesBurned: Double = 0.0,
    var createdAt: Date? = null,
    var duration: Long? = null,
    var exerciseEntryId: String? = UUID.randomUUID().toString(), // Generate random UUID as a String
    var exerciseId: String? = null,
    var exerciseType: String? = null,
    var loggedAt: Date? = null,
    var source: String? = null,
    var time: String? = null,
    var updatedAt: Date? = null
) : RealmObject()
