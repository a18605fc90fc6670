/*
 * Converts a shopping cart between the stored Realm entity and the app model in both directions.
 * Each line item goes through ShoppingCartItemMapper, and items it maps to null are dropped. A
 * null input gives null either way.
 */
package com.calnolix.calnolix.models.shoppingCart

import app.currency.CurrencyCode
import lookup.fromCode
import com.calnolix.calnolix.models.shoppingCartItem.ShoppingCartItemMapper
import io.realm.RealmList
import java.util.UUID

object ShoppingCartMapper {
    fun mapFromEntityToModel(entity: ShoppingCartEntity?): ShoppingCartModel? {
        return entity?.let {
            ShoppingCartModel(
                createdAt = it.createdAt,
                currencyCode = CurrencyCode.fromCode(it.currencyCode),
                shoppingCartId = it.shoppingCartId,
                items = it.items.toList().mapNotNull { item -> ShoppingCartItemMapper.mapFromEntityToModel(item) },
                storeId = it.storeId,
                totalPrice = it.totalPrice,
                totalDiscount = it.totalDiscount,
                updatedAt = it.updatedAt
            )
        }
    }

    fun mapFromModelToEntity(model: ShoppingCartModel?): ShoppingCartEntity? {
        return model?.let {
            ShoppingCartEntity(
                createdAt = it.createdAt,
                currencyCode = it.currencyCode?.code,
                shoppingCartId = it.shoppingCartId ?: UUID.randomUUID().toString(),
                items = RealmList(*(it.items?.mapNotNull { item -> ShoppingCartItemMapper.mapFromModelToEntity(item) }
                    ?: emptyList()).toTypedArray()),
                storeId = it.storeId,
                totalPrice = it.totalPrice ?: 0.0,
                totalDiscount = it.totalDiscount ?: 0.0,
                updatedAt = it.updatedAt
            )
        }
    }
}
