/*
 * Converts shopping cart items between the Realm entity and the model, in both directions. Each
 * direction returns null for a null input and copies dates, ids, name and numbers across. The
 * currency code and size are stored as strings and become typed values through fromCode and
 * fromValue, then turn back into strings through their code and value properties. The image and
 * each option value are handed to their own mappers. The entity's itemDescription pairs with the
 * model's description.
 */
package com.calnolix.calnolix.models.shoppingCartItem

import app.currency.CurrencyCode
import app.display.size.CardSize
import lookup.fromCode
import lookup.fromValue
import com.calnolix.calnolix.models.image.ImageEntity
import com.calnolix.calnolix.models.image.ImageMapper
import com.calnolix.calnolix.models.image.ImageModel
import com.calnolix.calnolix.models.productSkuOptionValue.ProductSkuOptionValueEntity
import com.calnolix.calnolix.models.productSkuOptionValue.ProductSkuOptionValueMapper
import com.calnolix.calnolix.models.productSkuOptionValue.ProductSkuOptionValueModel
import io.realm.RealmList
import java.util.Date

object ShoppingCartItemMapper {

    // MARK: Class functions

    fun mapFromEntityToModel(entity: ShoppingCartItemEntity?): ShoppingCartItemModel? {
        entity ?: return null
        
        val availabilityEndDate: Date? = entity.availabilityEndDate
        val availabilityStartDate: Date? = entity.availabilityStartDate
        val createdAt: Date? = entity.createdAt
        val currencyCode: CurrencyCode? = CurrencyCode.fromCode(entity.currencyCode)
        val description: String? = entity.itemDescription
        val estimatedDistributionDate: Date? = entity.estimatedDistributionDate
        val id: String? = entity.skuId
        val image: ImageModel? = ImageMapper.mapFromEntityToModel(entity.image)
        val productId: String? = entity.productId
        // toList copies the RealmList into a plain list. Any option value for which the option
        // mapper returns null is dropped, so the result can be shorter than the stored list.
        val optionValues: List<ProductSkuOptionValueModel> = entity.optionValues.toList()
            .mapNotNull { ProductSkuOptionValueMapper.mapFromEntityToModel(it) }
        val name: String? = entity.name
        val quantity: Double = entity.quantity
        val price: Double = entity.price
        val size: CardSize? = CardSize.fromValue(entity.size)
        val storeId: String? = entity.storeId
        val updatedAt: Date? = entity.updatedAt
        val vendorId: String? = entity.vendorId

        return ShoppingCartItemModel(
            availabilityEndDate = availabilityEndDate,
            availabilityStartDate = availabilityStartDate,
            createdAt = createdAt,
            currencyCode = currencyCode,
            description = description,
            estimatedDistributionDate = estimatedDistributionDate,
            skuId = id,
            image = image,
            productId = productId,
            optionValues = optionValues,
            name = name,
            quantity = quantity,
            price = price,
            size = size,
            storeId = storeId,
            updatedAt = updatedAt,
            vendorId = vendorId
        )
    }

    /**
     * A null model yields null. Otherwise every entity field is set from the model, and missing
     * numbers are replaced by zero.
     */
    fun mapFromModelToEntity(model: ShoppingCartItemModel?): ShoppingCartItemEntity? {
        model ?: return null

        // A null option list becomes an empty RealmList. Option values that the mapper turns into
        // null are dropped before the remaining entities are spread into the RealmList
        // constructor.
        val optionValues: RealmList<ProductSkuOptionValueEntity> = RealmList(*((model
            .optionValues?.mapNotNull { ProductSkuOptionValueMapper.mapFromModelToEntity(it) } ?: emptyList())
            .toTypedArray()))

        val availabilityEndDate: Date? = model.availabilityEndDate
        val availabilityStartDate: Date? = model.availabilityStartDate
        val createdAt: Date? = model.createdAt
        val currencyCode: String? = model.currencyCode?.code
        val estimatedDistributionDate: Date? = model.estimatedDistributionDate
        val skuId: String? = model.skuId
        val image: ImageEntity? = ImageMapper.mapFromModelToEntity(model.image)
        val itemDescription: String? = model.description
        val productId: String? = model.productId
        val name: String? = model.name
        // The entity's quantity and price cannot be null, so a null in the model is stored as 0.0.
        // For example, a model with a null price maps to an entity price of 0.0, which maps back
        // to the model as 0.0 rather than null.
        val quantity: Double = model.quantity ?: 0.0
        val price: Double = model.price ?: 0.0
        val size: String? = model.size?.value
        val storeId: String? = model.storeId
        val updatedAt: Date? = model.updatedAt
        val vendorId: String? = model.vendorId

        return ShoppingCartItemEntity(
            availabilityEndDate = availabilityEndDate,
            availabilityStartDate = availabilityStartDate,
            createdAt = createdAt,
            currencyCode = currencyCode,
            estimatedDistributionDate = estimatedDistributionDate,
            image = image,
            itemDescription = itemDescription,
            name = name,
            optionValues = optionValues,
            price = price,
            productId = productId,
            quantity = quantity,
            size = size,
            skuId = skuId,
            storeId = storeId,
            updatedAt = updatedAt,
            vendorId = vendorId
        )
    }

}
