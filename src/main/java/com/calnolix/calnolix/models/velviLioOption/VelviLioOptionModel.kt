/*
 * Holds one option's display data, fees, order minimums, delivery methods and linked products as a
 * mutable, Java-serializable value.
 */
package com.calnolix.calnolix.models.velviLioOption

import com.calnolix.calnolix.models.image.ImageModel
import com.calnolix.calnolix.models.product.ProductModel
import com.calnolix.calnolix.models.productCategory.ProductCategoryModel
import com.calnolix.calnolix.models.velviLioOptionBadge.VelviLioOptionBadgeModel
import app.currency.CurrencyCode
import app.checkout.distribution.FulfillmentType
import java.io.Serializable

/**
 * Every property is nullable, but deliveryFee and featuredProducts have no default, so each
 * constructor call must give them, even as null; Java serialization of an instance succeeds only
 * if the nested model types it holds are serializable too.
 */
data class VelviLioOptionModel(
    var categories: List<ProductCategoryModel>? = null,
    var currencyCode: CurrencyCode? = null,
    var deliveryFee: Double?,
    var distributionOptions: List<FulfillmentType>? = null,
    var featuredProducts: List<ProductModel>?,
    var badges: List<VelviLioOptionBadgeModel>? = null,
    var iconImage: ImageModel? = null,
    var isPrimary: Boolean? = null,
    var minOrderTotal: Double? = null,
    var minOrderItemCount: Int? = null,
    var pickupFee: Double? = null,
    var storeId: String? = null,
    var subtitle: String? = null,
    var title: String? = null,
    var vendorId: String? = null
) : Serializable
