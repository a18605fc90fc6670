/*
 * Converts discounts between the generated JSON type and the app model, including their product
 * lists and item kind; null input yields null.
 */
package com.calnolix.calnolix.models.discount

import com.calnolix.codegen.models.Discount
import com.calnolix.calnolix.models.product.ProductMapper
import app.model.item.ItemKind

object DiscountMapper {
    fun mapFromJsonToModel(discount: Discount?): DiscountModel? = discount?.let {
        // A missing product list becomes empty, products the mapper rejects are dropped, and a
        // type other than "shipping" or "product" becomes null.
        DiscountModel(
            it.amountOff,
            it.percentOff,
            it.products?.mapNotNull { ProductMapper.mapFromJsonToModel(it) } ?: emptyList(),
            when (discount.type) {
                "shipping" -> ItemKind.Shipping
                "product" -> ItemKind.Product
                else -> null
            }
        )
    }

    fun mapFromModelToJson(model: DiscountModel?): Discount? = model?.let {
        Discount(
            it.amountOff,
            it.percentOff,
            it.products.mapNotNull { ProductMapper.mapFromModelToJson(it) },
            it.type?.value
        )
    }
}
