package com.calnolix.codegen.models

import br.h_2
import org.threeten.bp.ZonedDateTime

/**
 * All properties are nullable and default to null, so any field may be absent. They are var and
 * part of equals and hashCode, so changing one after storing an item in a hash set or map breaks
 * lookups. selectedSize is a plain String and is not checked against MenuItemSizeType.
 */
data class MenuItem(
    @h_2(name = "_id")
    var id: String? = null,
    @h_2(name = "name")
    var name: String? = null,
    @h_2(name = "categories")
    var categories: List<ProductCategory>? = null,
    @h_2(name = "description")
    var description: String? = null,
    @h_2(name = "image")
    var image: Image? = null,
    @h_2(name = "availability_start_date")
    var availabilityStartDate: ZonedDateTime? = null,
    @h_2(name = "availability_end_date")
    var availabilityEndDate: ZonedDateTime? = null,
    @h_2(name = "estimated_distribution_date")
    var estimatedDistributionDate: ZonedDateTime? = null,
    @h_2(name = "meal_type")
    var mealType: String? = null,
    @h_2(name = "options")
    var options: List<ProductOption>? = null,
    @h_2(name = "selected_size")
    var selectedSize: String? = null,
    @h_2(name = "skus")
    var skus: List<MenuItemSku>? = null,
    @h_2(name = "section_id")
    var sectionId: String? = null,
    @h_2(name = "store_id")
    var storeId: String? = null,
    @h_2(name = "vendor")
    var vendor: Vendor? = null,
    @h_2(name = "vendor_id")
    var vendorId: String? = null,
    @h_2(name = "url")
    var url: String? = null,
    @h_2(name = "vendor_name")
    var vendorName: String? = null,
    @h_2(name = "sort_number")
    var sortNumber: Int? = null,
    @h_2(name = "created_at")
    var createdAt: ZonedDateTime? = null,
    @h_2(name = "updated_at")
    var updatedAt: ZonedDateTime? = null
)
