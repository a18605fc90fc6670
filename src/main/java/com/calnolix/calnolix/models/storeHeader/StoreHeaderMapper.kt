/*
 * Converts a store header between the generated StoreHeader JSON type and the app's
 * StoreHeaderModel in both directions. A null input gives a null result. Cover and icon images go
 * through ImageMapper, and the id and text fields are copied unchanged.
 */
package com.calnolix.calnolix.models.storeHeader

import com.calnolix.codegen.models.StoreHeader
import com.calnolix.calnolix.models.image.ImageMapper

object StoreHeaderMapper {
    fun mapFromJsonToModel(header: StoreHeader?): StoreHeaderModel? {
        if(header == null) {
            return null
        }
        // Each image goes through ImageMapper on its own, so one missing image does not affect the
        // other.
        return StoreHeaderModel(
            coverImage = ImageMapper.mapFromJsonToModel(header.coverImage),
            iconImage = ImageMapper.mapFromJsonToModel(header.iconImage),
            id = header.id,
            title = header.title,
            subtitle = header.subtitle,
        )
    }

    fun mapFromModelToJson(model: StoreHeaderModel?): StoreHeader? {
        if(model == null) {
            return null
        }
        // This mirrors the forward mapping field for field, so a model converted back to JSON
        // keeps the same id and texts.
        return StoreHeader(
            coverImage = ImageMapper.mapFromModelToJson(model.coverImage),
            iconImage = ImageMapper.mapFromModelToJson(model.iconImage),
            id = model.id,
            title = model.title,
            subtitle = model.subtitle
        );
    }
}
