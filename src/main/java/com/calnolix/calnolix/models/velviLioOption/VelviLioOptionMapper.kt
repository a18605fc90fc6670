/*
 * Translates one store option between the generated VelviLioOption type and VelviLioOptionModel,
 * field by field. Categories, featured products, badges and the icon image are handed to their own
 * mappers. Enum-like values travel as strings in the JSON type: currency as its code and
 * fulfillment types as names, parsed back through the fromCode and fromValue lookups.
 */
package com.calnolix.calnolix.models.velviLioOption

import app.checkout.distribution.FulfillmentType
import app.currency.CurrencyCode
import lookup.fromCode
import lookup.fromValue
import com.calnolix.codegen.models.MenuItem
import com.calnolix.codegen.models.ProductCategory
import com.calnolix.codegen.models.VelviLioOption
import com.calnolix.codegen.models.VelviLioOptionBadge
import com.calnolix.calnolix.models.image.ImageMapper
import com.calnolix.calnolix.models.product.ProductMapper
import com.calnolix.calnolix.models.product.ProductModel
import com.calnolix.calnolix.models.productCategory.ProductCategoryMapper
import com.calnolix.calnolix.models.productCategory.ProductCategoryModel
import com.calnolix.calnolix.models.velviLioOptionBadge.VelviLioOptionBadgeMapper
import com.calnolix.calnolix.models.velviLioOptionBadge.VelviLioOptionBadgeModel

/**
 * Maps store options between the generated VelviLioOption type and VelviLioOptionModel.
 * A null argument returns null, and every nested collection stays null when absent.
 */
object VelviLioOptionMapper {

    /**
     * Nested lists use mapNotNull, so an entry whose mapper returns null is left out and the list
     * shrinks: four categories with one null result give three. A null list stays null, and the
     * ArrayList casts rely on mapNotNull building an ArrayList.
     */
    fun mapFromModelToJson(model: VelviLioOptionModel?): VelviLioOption? {
        return model?.let {
            // featuredProducts is written under the JSON name featuredMenuItems.
            // distributionOptions uses map, not mapNotNull, so every FulfillmentType becomes its
            // enum name and the list keeps its length. Fees, counts, ids and text are copied
            // unchanged.
            VelviLioOption(
                categories = it.categories?.mapNotNull { category -> ProductCategoryMapper.mapFromModelToJson(category) } as ArrayList<ProductCategory>?,
                currencyCode = it.currencyCode?.code,
                deliveryFee = it.deliveryFee,
                distributionOptions = it.distributionOptions?.map { type -> type.name } as ArrayList<String>?,
                featuredMenuItems = it.featuredProducts?.mapNotNull { product -> ProductMapper.mapFromModelToJson(product) } as ArrayList<MenuItem>?,
                badges = it.badges?.mapNotNull { badge -> VelviLioOptionBadgeMapper.mapFromModelToJson(model = badge) } as ArrayList<VelviLioOptionBadge>?,
                iconImage = ImageMapper.mapFromModelToJson(model = it.iconImage),
                isPrimary = model.isPrimary,
                minOrderTotal = model.minOrderTotal,
                minOrderItemCount = model.minOrderItemCount,
                pickupFee = model.pickupFee,
                storeId = model.storeId,
                subtitle = model.subtitle,
                title = model.title,
                vendorId = model.vendorId
            )
        }
    }

    fun mapFromJsonToModel(option: VelviLioOption?): VelviLioOptionModel? {
        return option?.let {
            // Reading back, any distribution string for which FulfillmentType.fromValue gives null
            // is dropped, so two strings of which one is recognized yield a one-entry list. A
            // written name reads back only if fromValue accepts that name. currencyCode is handed
            // to fromCode even when it is null, and featuredMenuItems fills featuredProducts.
            VelviLioOptionModel(
                categories = it.categories?.mapNotNull { category -> ProductCategoryMapper.mapFromJsonToModel(category) } as ArrayList<ProductCategoryModel>?,
                currencyCode = CurrencyCode.fromCode(option.currencyCode),
                deliveryFee = it.deliveryFee,
                pickupFee = it.pickupFee,
                distributionOptions = it.distributionOptions?.mapNotNull { type ->
                    FulfillmentType.fromValue(type)
                } as ArrayList<FulfillmentType>?,
                featuredProducts = it.featuredMenuItems?.mapNotNull { menuItem -> ProductMapper.mapFromJsonToModel(menuItem) } as ArrayList<ProductModel>?,
                badges = it.badges?.mapNotNull { badge -> VelviLioOptionBadgeMapper.mapFromJsonToModel(badge) } as ArrayList<VelviLioOptionBadgeModel>?,
                iconImage = ImageMapper.mapFromJsonToModel(it.iconImage),
                isPrimary = option.isPrimary,
                minOrderTotal = option.minOrderTotal,
                minOrderItemCount = option.minOrderItemCount,
                storeId = option.storeId,
                subtitle = option.subtitle,
                title = option.title,
                vendorId = option.vendorId
            )
        }
    }
}
