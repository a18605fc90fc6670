/*
 * Serializable discount with amount and percent off, a product list and an item kind, all
 * defaulted.
 */
package com.calnolix.calnolix.models.discount

import com.calnolix.calnolix.models.product.ProductModel
import app.model.item.ItemKind
import java.io.Serializable

data class DiscountModel(
    var amountOff: Double? = null,
    var percentOff: Double? = null,
    var products: List<ProductModel> = emptyList(),
    var type: ItemKind? = null
) : Serializable
