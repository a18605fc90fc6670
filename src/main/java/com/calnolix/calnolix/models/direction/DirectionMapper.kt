/*
 * Converts directions between the Realm entity, the app model and the generated JSON type; each
 * function returns null for null input.
 */
package com.calnolix.calnolix.models.direction

import com.calnolix.codegen.models.Direction

object DirectionMapper {
    /**
     * Narrowing Long to Int keeps only the low 32 bits, so numbers outside Int range change value.
     */
    fun mapFromEntityToModel(entity: DirectionEntity?): DirectionModel? = entity?.let {
        DirectionModel(
            it.directionDescription,
            it.directionNumber.toInt()
        )
    }

    fun mapFromJsonToModel(direction: Direction?): DirectionModel? = direction?.let {
        DirectionModel(
            it.directionDescription,
            it.directionNumber
        )
    }

    /**
     * A null number is stored as 0, so a model saved with null reads back as 0.
     */
    fun mapFromModelToEntity(model: DirectionModel?): DirectionEntity? = model?.let {
        DirectionEntity(
            it.directionDescription,
            it.directionNumber?.toLong() ?: 0                    )
    }

    fun mapFromModelToJson(model: DirectionModel?): Direction? = model?.let {
        Direction(
            it.directionDescription,
            it.directionNumber
        )
    }
}
