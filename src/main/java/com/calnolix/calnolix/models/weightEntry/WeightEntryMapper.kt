/*
 * Converts weight entries between the stored Realm entity and the in-memory model, in both
 * directions. A null input gives null. Otherwise each field is copied across, with the string
 * source and units turned into typed values on read and back into strings on write.
 */
package com.calnolix.calnolix.models.weightEntry

import app.model.AppName
import app.model.unit.WeightUnit
import app.util.NullableMath
import lookup.fromUnitString
import java.util.UUID

object WeightEntryMapper {

    fun mapFromEntityToModel(entity: WeightEntryEntity?): WeightEntryModel? {
        return entity?.let {
            WeightEntryModel(
                createdAt = it.createdAt,
                weightEntryId = it.weightEntryId,
                loggedAt = it.loggedAt,
                source = NullableMath.findOrDefault(AppName.DefaultAppName.DEFAULT, it.source),
                units = WeightUnit.fromUnitString(it.units) ?: WeightUnit.Pounds,
                updatedAt = it.updatedAt,
                weight = it.weight
            )
        }
    }

    fun mapFromModelToEntity(model: WeightEntryModel?): WeightEntryEntity? {
        return model?.let {
            WeightEntryEntity(
                createdAt = it.createdAt,
                weightEntryId = it.weightEntryId ?: UUID.randomUUID().toString(),
                loggedAt = it.loggedAt,
                source = it.source?.name,
                units = it.units?.value,
                updatedAt = it.updatedAt,
                weight = it.weight ?: 0.0
            )
        }
    }
}
