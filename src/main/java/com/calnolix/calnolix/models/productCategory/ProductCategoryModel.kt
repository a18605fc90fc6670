/*
 * Mutable, Serializable holder for a product category. Every field is nullable and defaults to
 * null, so a partly filled instance is valid, and ProductCategoryMapper converts it to and from
 * the JSON type.
 */
package com.calnolix.calnolix.models.productCategory

import app.diet2.DietaryPreference
import app.filter.FilterCategory
import app.meal.kind.MealType
import com.calnolix.calnolix.models.image.ImageModel
import java.io.Serializable

data class ProductCategoryModel(
        var dietaryCategory: DietaryPreference? = null,
        var id: String? = null,
        var image: ImageModel? = null,
        var mealType: MealType? = null,
        var name: String? = null,
        var sortNumber: Int? = null,
        var storeId: String? = null,
        var type: FilterCategory? = null,
        var vendorId: String? = null,
        var vendorName: String? = null) : Serializable
