/*
 * Holds one food search result in the app, with every field optional and mutable, and
 * Serializable.
 */
package com.calnolix.calnolix.models.foodSearchResult

import app.product.source.ProductSource
import java.io.Serializable

data class FoodSearchResultModel(
    var brandName: String? = null,
    var foodDescription: String? = null,
    var foodId: String? = null,
    var foodName: String? = null,
    var foodType: ProductSource? = null,
    var foodUrl: String? = null,
) : Serializable
