/*
 * Realm-stored log section, keeping meal type and section type as plain strings and the number as
 * a Long; each new instance gets a fresh ObjectId.
 */
package com.calnolix.calnolix.models.logSection

import io.realm.RealmObject
import org.bson.types.ObjectId
import java.util.Date

open class LogSectionEntity(
    var _id: ObjectId = ObjectId(),
    var createdAt: Date? = null,
    var isActive: Boolean = true,
    var isDefaultSection: Boolean = true,
    var logSectionId: String? = null,
    var mealType: String? = null,
    var sectionNumber: Long = 0,
    var sectionTitle: String? = null,
    var sectionType: String = "meal",
    var updatedAt: Date? = null
): RealmObject()
