/*
 * A mutable, serializable store section holding locations, categories, products, ordering and
 * texts, with every field nullable and defaulting to null.
 */
package com.calnolix.calnolix.models.storeSection

import category.CategoryKey
import com.calnolix.calnolix.models.location.LocationModel
import com.calnolix.calnolix.models.product.ProductModel
import com.calnolix.calnolix.models.productCategory.ProductCategoryModel
import java.io.Serializable

/**
 * The type here is set by StoreSectionMapper from a string, and it is null when that string is
 * unrecognised.
 */
data class StoreSectionModel(
    var availableLocations: List<LocationModel>? = null,
    var categories: List<ProductCategoryModel>? = null,
    var id: String? = null,
    var products: List<ProductModel>? = null,
    var sortNumber: Int? = null,
    var subtitle: String? = null,
    var title: String? = null,
    var type: CategoryKey? = null
): Serializable
