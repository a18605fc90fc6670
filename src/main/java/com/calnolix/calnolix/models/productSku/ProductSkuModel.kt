/*
 * Holds one app-side SKU. Every field is nullable and defaulted, so an empty instance can be
 * built, and Serializable permits Java serialization.
 */
package com.calnolix.calnolix.models.productSku

import app.currency.CurrencyCode
import app.display.size.CardSize
import com.calnolix.calnolix.models.meal.MealModel
import com.calnolix.calnolix.models.productSkuOptionValue.ProductSkuOptionValueModel
import java.io.Serializable
import java.util.Date

data class ProductSkuModel(
    var createdAt: Date? = null,
    var currencyCode: CurrencyCode? = null,
    var deliveredMeal: MealModel? = null,
    var id: String? = null,
    var productId: String? = null,
    val optionValues: List<ProductSkuOptionValueModel>? = null,
    var quantity: Double? = null,
    var size: CardSize? = null,
    var price: Double? = null,
    var updatedAt: Date? = null
) : Serializable
