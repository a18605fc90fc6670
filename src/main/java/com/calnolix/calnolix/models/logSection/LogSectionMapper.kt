/*
 * Converts log sections between the Realm entity and the in-app model. Strings become MealType and
 * LogEntryType values on the way in, and go back to strings on the way out. Both directions return
 * null for null input. The entity's _id is never carried across, so LogSectionModel.toEntitySingle
 * sets it afterwards.
 */
package com.calnolix.calnolix.models.logSection

import app.diary.entry.LogEntryType
import app.meal.kind.MealType
import transport.util.mealTypeFromString
import java.util.UUID

object LogSectionMapper {
    fun mapFromEntityToModel(dbEntity: LogSectionEntity?): LogSectionModel? {
        if (dbEntity == null) return null
        // Any sectionType string other than "meal", "activity" or "water" becomes Meal, and
        // sectionNumber is narrowed from Long with toInt.
        return LogSectionModel(
            createdAt = dbEntity.createdAt,
            isActive = dbEntity.isActive,
            logSectionId = dbEntity.logSectionId,
            isDefaultSection = dbEntity.isDefaultSection,
            mealType = MealType.mealTypeFromString(dbEntity.mealType),
            sectionNumber = dbEntity.sectionNumber.toInt(),
            sectionTitle = dbEntity.sectionTitle,
            sectionType = when(dbEntity.sectionType) {
                "meal" -> LogEntryType.Meal
                "activity" -> LogEntryType.Activity
                "water" -> LogEntryType.Water
                else -> LogEntryType.Meal
            },
            updatedAt = dbEntity.updatedAt
        )
    }

    fun mapFromModelToEntity(model: LogSectionModel?): LogSectionEntity? {
        if (model == null) return null
        // Missing values get defaults: null isDefaultSection becomes true and null sectionNumber
        // becomes 0L. A null logSectionId gets a new random UUID, so two calls on the same id-less
        // model yield different ids.
        return LogSectionEntity(
            createdAt = model.createdAt,
            isActive = model.isActive,
            isDefaultSection = model.isDefaultSection ?: true,
            logSectionId = model.logSectionId ?: UUID.randomUUID().toString(),
            mealType = model.mealType?.label,
            sectionNumber = model.sectionNumber?.toLong() ?: 0L,
            sectionType = model.sectionType.name,
            sectionTitle = model.sectionTitle,
            updatedAt = model.updatedAt
        )
    }
}
