/*
 * Holds one menu entry as Moshi reads it from or writes it to JSON. Each property is bound to a
 * snake_case key through its Json annotation, and categories, image, options, SKUs and vendor nest
 * other model types.
 */
package com.calnolix.codegen.models

import com.squareup.moshi.Json
import org.threeten.bp.ZonedDateTime

/**
 * Every property is a nullable var that defaults to null, so a missing key leaves null instead of
 * failing, and callers must null-check each one. Moshi has no built-in ZonedDateTime adapter, so
 * parsing the five date fields needs one registered.
 */
data class MenuItem(
    @Json(name = "_id")
    var id: String? = null,
    @Json(name = "name")
    var name: String? = null,
    @Json(name = "categories")
    var categories: List<ProductCategory>? = null,
    @Json(name = "description")
    var description: String? = null,
    @Json(name = "image")
    var image: Image? = null,
    @Json(name = "availability_start_date")
    var availabilityStartDate: ZonedDateTime? = null,
    @Json(name = "availability_end_date")
    var availabilityEndDate: ZonedDateTime? = null,
    @Json(name = "estimated_distribution_date")
    var estimatedDistributionDate: ZonedDateTime? = null,
    @Json(name = "meal_type")
    var mealType: String? = null,
    @Json(name = "options")
    var options: List<ProductOption>? = null,
    @Json(name = "selected_size")
    var selectedSize: String? = null,
    @Json(name = "skus")
    var skus: List<MenuItemSku>? = null,
    @Json(name = "section_id")
    var sectionId: String? = null,
    @Json(name = "store_id")
    var storeId: String? = null,
    @Json(name = "vendor")
    var vendor: Vendor? = null,
    @Json(name = "vendor_id")
    var vendorId: String? = null,
    @Json(name = "url")
    var url: String? = null,
    @Json(name = "vendor_name")
    var vendorName: String? = null,
    @Json(name = "sort_number")
    var sortNumber: Int? = null,
    @Json(name = "created_at")
    var createdAt: ZonedDateTime? = null,
    @Json(name = "updated_at")
    var updatedAt: ZonedDateTime? = null
)
