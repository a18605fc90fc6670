/*
 * Holds a log section as the app uses it and turns it into a Realm entity asynchronously through
 * EntityModel. toEntitySingle maps the fields with LogSectionMapper, then looks up a stored
 * section with the same logSectionId. If one exists, its _id replaces the freshly generated
 * ObjectId on the result.
 */
package com.calnolix.calnolix.models.logSection

import app.diary.entry.LogEntryType
import app.meal.kind.MealType
import com.calnolix.calnolix.models.EntityModel
import com.calnolix.calnolix.realm.RealmStore
import io.reactivex.rxjava3.core.Single
import java.io.Serializable
import java.util.Date

data class LogSectionModel(
    var createdAt: Date? = null,
    var isActive: Boolean,
    var logSectionId: String? = null,
    var isDefaultSection: Boolean? = null,
    var mealType: MealType? = null,
    var sectionNumber: Int? = null,
    var sectionTitle: String? = null,
    var sectionType: LogEntryType,
    var updatedAt: Date? = null
) : Serializable, EntityModel<LogSectionEntity> {

    override fun toEntitySingle(realmStore: RealmStore): Single<LogSectionEntity> {
        // The !! cannot throw here, because the mapper returns null only for a null model.
        val entity = LogSectionMapper.mapFromModelToEntity(this)!!
        return com.calnolix.calnolix.realm.QueryBuilder(false, LogSectionEntity::class.java)
            .addQuery { equalTo("logSectionId", logSectionId) }
            .findFirst()
            .map { existingEntity ->
                // Reuse the id of an already stored section with the same logSectionId
                existingEntity.value?._id?.let { entity._id = it }
                entity
            }
    }
}
