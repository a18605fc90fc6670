/*
 * Converts between the generated FoodSearchResult and the app's FoodSearchResultModel in both
 * directions, returning null for null input. All fields are copied directly except foodType, which
 * is turned from text into a ProductSource through fromLabel and written back as that source's
 * label.
 */
package com.calnolix.calnolix.models.foodSearchResult

import app.product.source.ProductSource
import app.util.TextSpanHashUtils.fromLabel
import com.calnolix.codegen.models.FoodSearchResult

object FoodSearchResultMapper {

    fun mapFromJsonToModel(result: FoodSearchResult?): FoodSearchResultModel? {
        return if (result != null) {
            // The first four arguments are positional and must stay in the model's constructor
            // order.
            FoodSearchResultModel(result.brandName,
                result.foodDescription,
                result.foodId,
                result.foodName,
                foodType = ProductSource.fromLabel(result.foodType),
                foodUrl = result.foodUrl)
        } else {
            null
        }
    }

    fun mapFromModelToJson(model: FoodSearchResultModel?): FoodSearchResult? {
        return if (model != null) {
            model.foodType?.label?.uppercase()
            FoodSearchResult(brandName = model.brandName,
                foodDescription = model.foodDescription,
                foodId = model.foodId,
                foodName = model.foodName,
                foodType = model.foodType?.label,
                foodUrl = model.foodUrl)
        } else {
            null
        }
    }
}
