/*
 * Translates a SKU between the generated MenuItemSku and the app's ProductSkuModel, in both
 * directions. Each direction returns null for null input. Otherwise it copies id, quantity and
 * price as they are, renames menuItemId to productId and back, and converts currency, size and
 * timestamps between their wire and model forms. The nested meal and option values are handed to
 * their own mappers.
 */
package com.calnolix.calnolix.models.productSku

import app.currency.CurrencyCode
import lookup.fromValue
import app.display.size.CardSize
import app.util.toDate2
import app.util.toZonedDateTime
import lookup.fromCode
import com.calnolix.codegen.models.MenuItemSku
import com.calnolix.calnolix.models.meal.MealMapper
import com.calnolix.calnolix.models.productSkuOptionValue.ProductSkuOptionValueMapper

object ProductSkuMapper {

    fun mapFromJsonToModel(sku: MenuItemSku?): ProductSkuModel? {
        if (sku == null) return null
        // A missing timestamp stays null. Only a present one goes through toDate2.
        val createdAt = sku.createdAt?.let { it.toDate2() }
        // The model holds currency and size as looked-up types, so this direction resolves the raw
        // code and value through fromCode and fromValue.
        val currencyCode = CurrencyCode.fromCode(sku.currencyCode)
        val deliveredMeal = MealMapper.mapFromJsonToModel(sku.deliveredMeal)
        val id = sku.id
        val productId = sku.menuItemId
        val quantity = sku.quantity
        // Options that the nested mapper turns into null are dropped, so three incoming options
        // with one unmappable give a list of two; a missing list stays null.
        val optionValues = sku.optionValues?.mapNotNull { option ->
            ProductSkuOptionValueMapper.mapFromJsonToModel(option)
        }
        val size = CardSize.fromValue(sku.size)
        val price = sku.price
        val updatedAt = sku.updatedAt?.let { it.toDate2() }

        return ProductSkuModel(
            createdAt = createdAt,
            currencyCode = currencyCode,
            deliveredMeal = deliveredMeal,
            id = id,
            productId = productId,
            optionValues = optionValues,
            quantity = quantity,
            size = size,
            price = price,
            updatedAt = updatedAt
        )
    }

    fun mapFromModelToJson(model: ProductSkuModel?): MenuItemSku? {
        if (model == null) return null
        val id = model.id
        // Currency and size go back to their raw code and value, and a null type yields a null
        // field.
        val currencyCode = model.currencyCode?.code
        val size = model.size?.value
        val price = model.price
        val quantity = model.quantity
        val optionValues = model.optionValues?.mapNotNull { option ->
            ProductSkuOptionValueMapper.mapFromModelToJson(option)
        }
        val deliveredMeal = MealMapper.mapFromModelToJson(model.deliveredMeal)
        val menuItemId = model.productId
        val createdAt = model.createdAt?.let { it.toZonedDateTime() }
        val updatedAt = model.updatedAt?.let { it.toZonedDateTime() }
        return MenuItemSku(
            id = id,
            currencyCode = currencyCode,
            size = size,
            price = price,
            quantity = quantity,
            deliveredMeal = deliveredMeal,
            menuItemId = menuItemId,
            optionValues = optionValues,
            createdAt = createdAt,
            updatedAt = updatedAt
        )
    }
}
