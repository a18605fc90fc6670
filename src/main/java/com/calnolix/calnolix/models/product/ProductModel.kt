/*
 * Holds a serializable, mutable product record and derives two things from it. The sku for the
 * current choice comes from either the selected option values or the selected size, never both.
 * Availability comes from a start and end date window.
 */
package com.calnolix.calnolix.models.product

import com.calnolix.calnolix.models.image.ImageModel
import com.calnolix.calnolix.models.productCategory.ProductCategoryModel
import com.calnolix.calnolix.models.productOption.ProductOptionModel
import com.calnolix.calnolix.models.productSku.ProductSkuModel
import com.calnolix.calnolix.models.vendor.VendorModel
import java.io.Serializable
import java.util.Date
import app.meal.kind.MealType
import app.display.size.CardSize

/**
 * Every property has a default, so an instance can be built empty and filled in later. The empty
 * default for selectedOptionValues makes selectedSku use its size path.
 */
data class ProductModel(
    var availabilityEndDate: Date?      = null,
    var availabilityStartDate: Date?    = null,
    var categories: List<ProductCategoryModel>? = null,
    var createdAt: Date?                = null,
    var description: String?            = null,
    var estimatedDistributionDate: Date?= null,
    var id: String?                     = null,
    var image: ImageModel?              = null,
    var mealType: MealType?              = null,
    var name: String?                   = null,
    var options: List<ProductOptionModel>? = null,
    var sectionId: String?              = null,
    var selectedSize: CardSize?          = null,
    var selectedOptionValues: Map<String, String> = mapOf(),
    var skus: List<ProductSkuModel>?    = null,
    var sortNumber: Int?                = null,
    var storeId: String?                = null,
    var updatedAt: Date?                = null,
    var vendor: VendorModel?            = null,
    var vendorId: String?               = null,
    var url: String?                    = null,
    var vendorName: String?             = null

) : Serializable {
    // The sku whose option values are all selected, else the one of the selected size, else the first one.
    val selectedSku: ProductSkuModel?
        get() {
            return if (selectedOptionValues.isNotEmpty()) {
                // Only the values are compared, not the option keys. A sku whose option values are
                // null or empty matches at once, because all() on an empty list is true. For
                // example, with selected {Color=Red, Size=L}, a sku with values [Red] matches.
                skus?.firstOrNull { sku ->
                    (sku.optionValues?.mapNotNull
                        { optionValue -> optionValue.value }
                        ?: emptyList())
                        .all { value -> selectedOptionValues.values.contains(value) }
                } ?: skus?.firstOrNull()
            } else {
                // Size is consulted only when no option values are selected. If no sku has that
                // size, the result is null rather than the first sku.
                if (selectedSize != null) {
                    skus?.firstOrNull() { it.size == selectedSize }
                } else {
                    skus?.firstOrNull()
                }
            }
        }

    fun isAvailable(): Boolean {
        // The dates are copied to locals so the null checks smart-cast these var properties.
        val startDate = availabilityStartDate
        val endDate = availabilityEndDate
        // Both bounds are required, and both ends are exclusive, so a missing date means
        // unavailable.
        return if (startDate != null && endDate != null) {
            Date() > startDate && Date() < endDate
        } else {
            false
        }
    }

}
