package com.calnolix.codegen.models

import br.h_2

/**
 * Same double annotation as PickupLocation. type is a plain String, not ProductCategoryType, so
 * any string fits; compare it with the enum's value. sortNumber may be null, so ordering must
 * handle that.
 */
data class ProductCategory(
    @h_2(name = "_id")
    @field:h_2(name = "_id")
    var id: String? = null,
    @h_2(name = "name")
    @field:h_2(name = "name")
    var name: String? = null,
    @h_2(name = "meal_type")
    @field:h_2(name = "meal_type")
    var mealType: String? = null,
    @h_2(name = "dietary_category")
    @field:h_2(name = "dietary_category")
    var dietaryCategory: String? = null,
    @h_2(name = "type")
    @field:h_2(name = "type")
    var type: String? = null,
    @h_2(name = "image")
    @field:h_2(name = "image")
    var image: Image? = null,
    @h_2(name = "parent_category_id")
    @field:h_2(name = "parent_category_id")
    var parentCategoryId: String? = null,
    @h_2(name = "sort_number")
    @field:h_2(name = "sort_number")
    var sortNumber: Int? = null,
    @h_2(name = "store_id")
    @field:h_2(name = "store_id")
    var storeId: String? = null,
    @h_2(name = "vendor_id")
    @field:h_2(name = "vendor_id")
    var vendorId: String? = null,
    @h_2(name = "vendor_name")
    @field:h_2(name = "vendor_name")
    var vendorName: String? = null
)
