/*
 * Holds one variant of a menu item (size, price, quantity, option values, timestamps) as a mutable
 * data class whose properties are tied by @JsonName to snake_case JSON keys.
 */
package com.calnolix.codegen.models

import json.JsonName
import org.threeten.bp.ZonedDateTime

/**
 * Every property is nullable and defaults to null, so an instance can be built with no arguments
 * and filled in field by field.
 */
data class MenuItemSku(
    @JsonName(name = "_id") var id: String? = null,
    @JsonName(name = "size") var size: String? = null,
    @JsonName(name = "currency_code") var currencyCode: String? = null,
    @JsonName(name = "price") var price: Double? = null,
    @JsonName(name = "quantity") var quantity: Double? = null,
    @JsonName(name = "delivered_meal") var deliveredMeal: Meal? = null,
    @JsonName(name = "menu_item_id") var menuItemId: String? = null,
    @JsonName(name = "option_values") var optionValues: List<ProductSkuOptionValue>? = null,
    @JsonName(name = "created_at") var createdAt: ZonedDateTime? = null,
    @JsonName(name = "updated_at") var updatedAt: ZonedDateTime? = null,
)
