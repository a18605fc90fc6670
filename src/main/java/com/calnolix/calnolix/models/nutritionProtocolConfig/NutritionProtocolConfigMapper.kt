/*
 * Converts the config between its Realm entity and its model in both directions. A null input
 * gives null.
 */
package com.calnolix.calnolix.models.nutritionProtocolConfig

import frequency.Frequency
import java.util.UUID

object NutritionProtocolConfigMapper {
    fun mapFromEntityToModel(entity: NutritionProtocolConfigEntity?): NutritionProtocolConfigModel? {
        if (entity == null) {
            return null
        }

        // Long counts become Int through toInt, which keeps only the low 32 bits. The type string
        // becomes Daily only when it is exactly "daily". Any other value, null included, becomes
        // Weekly.
        return NutritionProtocolConfigModel(
            nutritionProtocolConfigId = entity.nutritionProtocolConfigId,
            isEnabled = entity.isEnabled,
            lastUpdatedAt = entity.lastUpdatedAt,
            numBreakfastMeals = entity.numBreakfastMeals.toInt(),
            numLunchMeals = entity.numLunchMeals.toInt(),
            numDinnerMeals = entity.numDinnerMeals.toInt(),
            numSnackMeals = entity.numSnackMeals.toInt(),
            type = when (entity.type) {
                "weekly" -> Frequency.Weekly
                "daily" -> Frequency.Daily
                else -> Frequency.Weekly
            },
        )
    }

    /**
     * Fills gaps so the entity never lacks a value. A null id gets a new UUID. A null count gets
     * its default, for example a null numDinnerMeals stores 2. The type is stored as the
     * Frequency's value string.
     */
    fun mapFromModelToEntity(model: NutritionProtocolConfigModel?): NutritionProtocolConfigEntity? {
        if (model == null) {
            return null
        }
        return NutritionProtocolConfigEntity(
            nutritionProtocolConfigId = model.nutritionProtocolConfigId
                ?: UUID.randomUUID().toString(),
            isEnabled = model.isEnabled,
            lastUpdatedAt = model.lastUpdatedAt,
            numBreakfastMeals = model.numBreakfastMeals?.toLong() ?: 1,
            numLunchMeals = model.numLunchMeals?.toLong() ?: 1,
            numDinnerMeals = model.numDinnerMeals?.toLong() ?: 2,
            numSnackMeals = model.numSnackMeals?.toLong() ?: 2,
            type = model.type.value
        )
    }
}
