/*
 * Converts one SKU option value between the generated JSON class, the Serializable model and the
 * Realm entity. Every method returns null for null input and copies name and value as they are.
 * Only the identifier changes its name, from id in JSON to optionValueId in the model and entity.
 */
package com.calnolix.calnolix.models.productSkuOptionValue

import com.calnolix.codegen.models.ProductSkuOptionValue
import com.calnolix.calnolix.models.EntityMapper

object ProductSkuOptionValueMapper: EntityMapper<ProductSkuOptionValueEntity, ProductSkuOptionValueModel> {
    /**
     * The two JSON methods carry no override, so they sit outside EntityMapper and are called
     * directly on this object.
     */
    fun mapFromJsonToModel(value: ProductSkuOptionValue?): ProductSkuOptionValueModel? {
        if (value == null) return null
        return ProductSkuOptionValueModel(
            optionValueId = value.id,
            value = value.value,
            name = value.name
        )
    }

    fun mapFromModelToJson(value: ProductSkuOptionValueModel?): ProductSkuOptionValue? {
        if (value == null) return null
        return ProductSkuOptionValue(
            id = value.optionValueId,
            value = value.value,
            name = value.name
        )
    }

    /**
     * This override and mapFromModelToEntity fulfil EntityMapper and handle the persisted entity.
     */
    override fun mapFromEntityToModel(entity: ProductSkuOptionValueEntity?): ProductSkuOptionValueModel? {
        if (entity == null) return null
        return ProductSkuOptionValueModel(
            optionValueId = entity.optionValueId,
            value = entity.value,
            name = entity.name
        )
    }

    override fun mapFromModelToEntity(model: ProductSkuOptionValueModel?): ProductSkuOptionValueEntity? {
        if (model == null) return null
        return ProductSkuOptionValueEntity(
            name = model.name,
            optionValueId = model.optionValueId,
            value = model.value
        )
    }
}
