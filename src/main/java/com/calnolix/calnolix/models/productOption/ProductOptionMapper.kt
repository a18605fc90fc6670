/*
 * Converts product options between the JSON ProductOption and ProductOptionModel, returning null
 * for null input.
 */
package com.calnolix.calnolix.models.productOption

import com.calnolix.codegen.models.ProductOption

object ProductOptionMapper {

    /**
     * JSON {@param input} to model object
     */
    fun mapFromJsonToModel(input: ProductOption?): ProductOptionModel? {
        if (input == null) return null
        // The JSON menuItemId is stored as the model's productId and written back as menuItemId,
        // so both names carry one value.
        return ProductOptionModel(input.id, input.menuItemId, input.name, input.sortNumber, input.values)
    }

    /**
     * model object to JSON {@param input}
     */
    fun mapFromModelToJson(input: ProductOptionModel?): ProductOption? {
        if (input == null) return null
        return ProductOption(id = input.id, menuItemId = input.productId, name = input.name, sortNumber = input.sortNumber, values = input.values)
    }
}
