/*
 * Holds one option as read from JSON by Moshi, with its fees, order minimums, categories, featured
 * items, badges, and the store and vendor it belongs to.
 */
package com.calnolix.codegen.models

import com.squareup.moshi.Json

/**
 * Every property is nullable and defaults to null, so callers must handle any field being absent,
 * and each is a var that can be changed after construction.
 */
data class VelviLioOption(
    @Json(name = "categories") var categories: List<ProductCategory>? = null,

    @Json(name = "currency_code") var currencyCode: String? = null,

    @Json(name = "delivery_fee") var deliveryFee: Double? = null,

    @Json(name = "pickup_fee") var pickupFee: Double? = null,

    @Json(name = "distribution_options") var distributionOptions: List<String>? = null,

    @Json(name = "featured_menu_items") var featuredMenuItems: List<MenuItem>? = null,

    @Json(name = "badges") var badges: List<VelviLioOptionBadge>? = null,

    @Json(name = "icon_image") var iconImage: Image? = null,

    @Json(name = "is_primary") var isPrimary: Boolean? = null,

    @Json(name = "min_order_total") var minOrderTotal: Double? = null,

    @Json(name = "min_order_item_count") var minOrderItemCount: Int? = null,

    @Json(name = "store_id") var storeId: String? = null,

    @Json(name = "subtitle") var subtitle: String? = null,

    @Json(name = "title") var title: String? = null,

    @Json(name = "vendor_id") var vendorId: String? = null
)
