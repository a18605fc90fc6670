/*
 * Realm-persisted record of one logged body weight, with source and units kept as plain strings
 * that the mapper turns into typed values.
 */
package com.calnolix.calnolix.models.weightEntry

import io.realm.RealmObject
import java.util.Date
import java.util.UUID
import org.bson.types.ObjectId

/**
 * Each new instance gets a fresh ObjectId and a random UUID unless the caller passes its own
 * values.
 */
open class WeightEntryEntity(var _id: ObjectId = ObjectId(),
                             var createdAt: Date? = null,
                             var loggedAt: Date? = null,
                             var source: String? = null,
                             var units: String? = null,
                             var updatedAt: Date? = null,
                             var weight: Double = 0.0,
                             var weightEntryId: String? = UUID.randomUUID().toString())
    : RealmObject()
