/*
 * Translates one store-selection payload between the generated VelviLio type and VelviLioModel.
 * Each nested location and store option goes to LocationMapper or VelviLioOptionMapper, and the
 * state is turned between a string and StoreType.
 */
package com.calnolix.calnolix.models.velviLio

import app.store.StoreType
import com.calnolix.codegen.models.Location
import com.calnolix.codegen.models.VelviLio
import com.calnolix.codegen.models.VelviLioOption
import com.calnolix.calnolix.models.location.LocationMapper
import com.calnolix.calnolix.models.location.LocationModel
import com.calnolix.calnolix.models.velviLioOption.VelviLioOptionMapper
import com.calnolix.calnolix.models.velviLioOption.VelviLioOptionModel

/**
 * Converts between VelviLioModel and the generated VelviLio JSON type; a null input
 * always yields null in either direction.
 */
object VelviLioMapper {

    fun mapFromModelToJson(model: VelviLioModel?): VelviLio? {
        return model?.let {
            // Nested lists go through mapNotNull, so an entry whose mapper returns null is
            // dropped: three locations with one null result become two. A null list stays null,
            // and the cast relies on mapNotNull building an ArrayList.
            VelviLio(
                availableLocations = it.availableLocations?.mapNotNull { location -> LocationMapper.mapFromModelToJson(location) } as ArrayList<Location>?,
                state = it.state?.label,
                stores = it.stores?.mapNotNull { option -> VelviLioOptionMapper.mapFromModelToJson(option) } as ArrayList<VelviLioOption>?,
                subtitle = it.subtitle,
                title = it.title
            )
        }
    }

    fun mapFromJsonToModel(selector: VelviLio?): VelviLioModel? {
        return selector?.let {
            // Only "no_stores_available" and "standard" become a StoreType, and any other or
            // missing state gives null. State therefore survives a round trip only when label
            // yields one of those strings.
            VelviLioModel(
                availableLocations = it.availableLocations?.mapNotNull { location -> LocationMapper.mapFromJsonToModel(location) } as ArrayList<LocationModel>?,
                state = when (it.state) {
                    "no_stores_available" -> StoreType.NoStoresAvailableType
                    "standard" -> StoreType.StandardStoreType
                    else -> { null }
                },
                stores = it.stores?.mapNotNull { option -> VelviLioOptionMapper.mapFromJsonToModel(option) } as ArrayList<VelviLioOptionModel>?,
                subtitle = it.subtitle,
                title = it.title
            )
        }
    }
}
