package com.calnolix.calnolix.models

import io.realm.x0_2

/**
 * Two-way conversion between a stored entity E and model M; null maps to null.
 */
interface EntityMapper<E : x0_2, M> {
    fun mapFromEntityToModel(entity: E?): M?
    fun mapFromModelToEntity(model: M?): E?
}
