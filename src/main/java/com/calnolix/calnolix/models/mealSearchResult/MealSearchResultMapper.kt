/*
 * Converts meal search results between the generated JSON type and the app model. Difficulty, meal
 * type, meal types and source type go from strings to typed values on the way in, and back through
 * their value or label on the way out. Both directions return null for null input. On the way in,
 * the image is chosen between the result's top-level file name and url and its nested image
 * object.
 */
package com.calnolix.calnolix.models.mealSearchResult

import app.util.fromDifficultyString
import app.difficulty.DifficultyLevel
import app.model.events.EventType
import app.meal.kind.MealType
import transport.util.mealTypeFromString
import app.common.CommonUtils.fromStatusName
import com.calnolix.codegen.models.MealSearchResult
import com.calnolix.calnolix.models.image.ImageMapper
import com.calnolix.calnolix.models.image.ImageModel

object MealSearchResultMapper {
    fun mapFromJsonToModel(jsonMealSearchResult: MealSearchResult?): MealSearchResultModel? {
        if (jsonMealSearchResult == null) {
            return null
        }

        // Default image built from the top-level fields, with no id or height; it is kept unless
        // the nested image below replaces it.
        var image = ImageModel(
                heightPx = null,
                originalFileName = jsonMealSearchResult.imageFileName,
                imageId = null,
                url = jsonMealSearchResult.imageUrl)

        // Images on the production host keep the file name and url of the result itself
        if (jsonMealSearchResult.image?.url?.contains("app-production.example") != true) {
            // This branch also runs when the nested image or its url is null, because the check
            // only skips on a true match; if ImageMapper returns null the default image stays.
            val mappedImage = ImageMapper.mapFromJsonToModel(jsonMealSearchResult.image)
            if (mappedImage != null) {
                image = mappedImage
            }
        }

        return jsonMealSearchResult.let {
            // For mealTypes, any string that mealTypeFromString turns into null is dropped, so
            // three strings with one unknown map to two types; a null list stays null.
            MealSearchResultModel(
                    calorieTotal = it.calorieTotal,
                    carbohydrateTotal = it.carbohydrateTotal,
                    cookTimeMin = it.cookTimeMin,
                    creatorId = it.creatorId,
                    difficulty = DifficultyLevel.fromDifficultyString(it.difficulty),
                    fatTotal = it.fatTotal,
                    image = image,
                    mealId = it.mealId,
                    mealName = it.mealName,
                    mealType = MealType.mealTypeFromString(it.mealType),
                    mealTypes = it.mealTypes?.mapNotNull { mealType -> MealType.mealTypeFromString(mealType) },
                    numberOfServings = it.numberOfServings,
                    preparationTimeMin = it.preparationTimeMin,
                    proteinTotal = it.proteinTotal,
                    sourceType = EventType.fromStatusName(it.sourceType))
        }
    }

    fun mapFromModelToJson(mealSearchResultModel: MealSearchResultModel?): MealSearchResult? {
        return mealSearchResultModel?.let {
            // The image goes back only through ImageMapper into the nested field, and meal types
            // are written as an ArrayList of their labels.
            MealSearchResult(
                    calorieTotal = it.calorieTotal,
                    carbohydrateTotal = it.carbohydrateTotal,
                    cookTimeMin = it.cookTimeMin,
                    creatorId = it.creatorId,
                    difficulty = it.difficulty?.value,
                    fatTotal = it.fatTotal,
                    image = ImageMapper.mapFromModelToJson(it.image),
                    mealId = it.mealId,
                    mealName = it.mealName,
                    mealType = it.mealType?.label,
                    mealTypes = it.mealTypes?.map { mealType -> mealType.label }?.toCollection(ArrayList()),
                    numberOfServings = it.numberOfServings,
                    preparationTimeMin = it.preparationTimeMin,
                    proteinTotal = it.proteinTotal,
                    sourceType = it.sourceType?.value)
        }
    }
}
