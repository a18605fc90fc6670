/*
 * Mutable, serializable model of one shopping cart item, with every field nullable and defaulting
 * to null. It checks availability against the current time and converts itself to a
 * ShoppingCartItemEntity through ShoppingCartItemMapper, returned as a Single.
 */
package com.calnolix.calnolix.models.shoppingCartItem

import app.currency.CurrencyCode
import app.display.size.CardSize
import com.calnolix.calnolix.models.EntityModel
import com.calnolix.calnolix.models.image.ImageModel
import com.calnolix.calnolix.models.productSkuOptionValue.ProductSkuOptionValueModel
import com.calnolix.calnolix.realm.RealmStore
import io.reactivex.rxjava3.core.Single
import java.io.Serializable
import java.util.Date

data class ShoppingCartItemModel(
        var availabilityEndDate: Date? = null,
        var availabilityStartDate: Date? = null,
        var createdAt: Date? = null,
        var currencyCode: CurrencyCode? = null,
        var description: String? = null,
        var estimatedDistributionDate: Date? = null,
        var skuId: String? = null,
        var image: ImageModel? = null,
        var productId: String? = null,
        var name: String? = null,
        var optionValues: List<ProductSkuOptionValueModel>? = null,
        var quantity: Double? = null,
        var price: Double? = null,
        var size: CardSize? = null,
        var storeId: String? = null,
        var updatedAt: Date? = null,
        var vendorId: String? = null
) : Serializable, EntityModel<ShoppingCartItemEntity> {

    fun isAvailable(): Boolean {
        // Both bounds are exclusive and a missing date gives false: with start 10:00 and end
        // 12:00, 11:00 is available but 12:00 is not.
        return availabilityStartDate?.let { startDate ->
            availabilityEndDate?.let { endDate ->
                Date() > startDate && Date() < endDate
            }
        } ?: false
    }

    override fun toEntitySingle(realmStore: RealmStore): Single<ShoppingCartItemEntity> {
        // The non-null assertion throws here, while the method runs, before any Single exists, so
        // a null mapping never reaches a subscriber's error path.
        val entity = ShoppingCartItemMapper.mapFromModelToEntity(this)!!
        return Single.just(entity)
    }
}
