/*
 * Converts product categories between the generated ProductCategory JSON type and
 * ProductCategoryModel, both ways, and returns null for null input. ImageMapper handles the image
 * in each direction. Meal type, dietary category and type are turned from strings into values on
 * the way in, and written back as their label or key on the way out.
 */
package com.calnolix.calnolix.models.productCategory

import app.diet2.DietaryPreference
import app.filter.FilterCategory
import app.meal.kind.MealType
import com.calnolix.codegen.models.ProductCategory
import com.calnolix.calnolix.models.image.ImageMapper
import androidx.appcompat.widget.q_2
import transport.util.mealTypeFromString

object ProductCategoryMapper {

    /**
     * JSON {@param input} to model object
     */
    fun mapFromJsonToModel(input: ProductCategory?): ProductCategoryModel? {
        if (input == null) return null
        // The type string is matched exactly: "dietary" gives DietaryCategory and "meal" gives
        // MealCategory.
        return ProductCategoryModel(q_2.K(DietaryPreference, input.dietaryCategory), input.id,
                ImageMapper.mapFromJsonToModel(input.image), MealType.mealTypeFromString(input.mealType), input.name, input.sortNumber, input.storeId,
                when (input.type) {
                    "dietary" -> FilterCategory.DietaryCategory
                    "meal" -> FilterCategory.MealCategory
                    else -> {
                        // Any other type string leaves the model's type null instead of failing,
                        // including null or a different letter case.
                        null
                    }
                }, input.vendorId, input.vendorName)
    }

    /**
     * model object to JSON {@param input}
     */
    fun mapFromModelToJson(input: ProductCategoryModel?): ProductCategory? {
        if (input == null) return null
        // A null meal type, dietary category or type writes a null field.
        return ProductCategory(id = input.id, name = input.name, mealType = input.mealType?.label, dietaryCategory = input.dietaryCategory?.label,
                type = input.type?.key, image = ImageMapper.mapFromModelToJson(input.image), sortNumber = input.sortNumber,
                storeId = input.storeId, vendorId = input.vendorId, vendorName = input.vendorName)
    }
}
