/*
 * Converts exercise entries between the Realm entity and the serializable model in both
 * directions, and a null input gives a null result. The two directions fill gaps differently.
 * Entity to model turns the Long duration into an Int and hands source to
 * NullableMath.findOrDefault with a default app name. Model to entity turns a null calorie count
 * into 0.0 and a null entry id into a new UUID.
 */
package com.calnolix.calnolix.models.exerciseEntry

import app.model.AppName
import app.util.NullableMath
import java.util.UUID

object ExerciseEntryMapper {

    fun mapFromEntityToModel(entity: ExerciseEntryEntity?): ExerciseEntryModel? {
        return entity?.let {
            // The entity's _id is not copied, so the model carries exerciseEntryId as its only
            // identifier.
            ExerciseEntryModel(
                caloriesBurned = entity.caloriesBurned,
                createdAt = entity.createdAt,
                duration = entity.duration?.toInt(),
                exerciseId = entity.exerciseId,
                exerciseType = entity.exerciseType,
                loggedAt = entity.loggedAt,
                source = NullableMath.findOrDefault(AppName.DefaultAppName.DEFAULT, entity.source),
                time = entity.time,
                updatedAt = entity.updatedAt,
                exerciseEntryId = entity.exerciseEntryId
            )
        }
    }

    fun mapFromModelToEntity(model: ExerciseEntryModel?): ExerciseEntryEntity? {
        // A null exerciseEntryId gets a new UUID on each call, so mapping the same id-less model
        // twice gives two different ids.
        return model?.let { ExerciseEntryEntity(
            caloriesBurned = model.caloriesBurned ?: 0.0,
            createdAt = model.createdAt,
            duration = model.duration?.toLong(),
            exerciseId = model.exerciseId,
            exerciseType = model.exerciseType,
            exerciseEntryId = model.exerciseEntryId ?: UUID.randomUUID().toString(),
            loggedAt = model.loggedAt,
            source = model.source?.name,
            time = model.time,
            updatedAt = model.updatedAt,
        )}
    }
}
