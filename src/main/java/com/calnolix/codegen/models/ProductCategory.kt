/*
 * Describes one product category as Moshi JSON: its name, meal and dietary labels, image, parent
 * category id and sort number, plus the store and vendor it is linked to.
 */
package com.calnolix.codegen.models

import com.squareup.moshi.Json

/**
 * type is a plain String, not ProductCategoryType, so values other than dietary or meal still
 * deserialize. sortNumber fails to parse when the JSON holds a non-integer number.
 */
data class ProductCategory(
    @Json(name = "_id")
    @field:Json(name = "_id")
    var id: String? = null,
    @Json(name = "name")
    @field:Json(name = "name")
    var name: String? = null,
    @Json(name = "meal_type")
    @field:Json(name = "meal_type")
    var mealType: String? = null,
    @Json(name = "dietary_category")
    @field:Json(name = "dietary_category")
    var dietaryCategory: String? = null,
    @Json(name = "type")
    @field:Json(name = "type")
    var type: String? = null,
    @Json(name = "image")
    @field:Json(name = "image")
    var image: Image? = null,
    @Json(name = "parent_category_id")
    @field:Json(name = "parent_category_id")
    var parentCategoryId: String? = null,
    @Json(name = "sort_number")
    @field:Json(name = "sort_number")
    var sortNumber: Int? = null,
    @Json(name = "store_id")
    @field:Json(name = "store_id")
    var storeId: String? = null,
    @Json(name = "vendor_id")
    @field:Json(name = "vendor_id")
    var vendorId: String? = null,
    @Json(name = "vendor_name")
    @field:Json(name = "vendor_name")
    var vendorName: String? = null
)
