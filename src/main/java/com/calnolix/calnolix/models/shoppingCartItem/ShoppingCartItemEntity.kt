/*
 * Holds one shopping cart line as a Realm object: product, SKU, store and vendor ids, price,
 * quantity, dates, an image and the chosen option values.
 */
package com.calnolix.calnolix.models.shoppingCartItem

import com.calnolix.calnolix.models.image.ImageEntity
import com.calnolix.calnolix.models.productSkuOptionValue.ProductSkuOptionValueEntity
import io.realm.RealmList
import io.realm.RealmObject
import java.util.Date

/**
 * Every parameter has a default, which gives the class the no-argument constructor that Realm
 * needs to create instances.
 */
open class ShoppingCartItemEntity(
    var availabilityEndDate: Date? = null,
    var availabilityStartDate: Date? = null,
    var createdAt: Date? = null,
    var currencyCode: String? = null,
    var estimatedDistributionDate: Date? = null,
    var image: ImageEntity? = null,
    var itemDescription: String? = null,
    var name: String? = null,
    var optionValues: RealmList<ProductSkuOptionValueEntity> = RealmList(),
    var price: Double = 0.0,
    var productId: String? = null,
    var quantity: Double = 0.0,
    var size: String? = null,
    var skuId: String? = null,
    var storeId: String? = null,
    var updatedAt: Date? = null,
    var vendorId: String? = null
) : RealmObject()
