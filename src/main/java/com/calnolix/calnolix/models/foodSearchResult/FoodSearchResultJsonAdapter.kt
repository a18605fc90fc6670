/*
 * Reshapes one search result for display, reducing the description to its serving and calorie text
 * and adding the brand to the name.
 */
package com.calnolix.calnolix.models.foodSearchResult

import annotations.FromJsonMarker
import com.calnolix.codegen.models.FoodSearchResult

class FoodSearchResultJsonAdapter {
    @FromJsonMarker
    fun fromJson(json: FoodSearchResult): FoodSearchResult? {
        // Example: "Per 100g - Calories: 250kcal | Fat: 10g" becomes "100g, Calories: 250kcal |
        // Fat: 10g", then "100g, 250kcal | Fat: 10g", and the text before "kcal" gives "100g, 250
        // cals"; name "Oats" with brand "Brand" gives "Oats (Brand) " with a trailing space.
        return FoodSearchResult(
            json.brandName,
            json.foodDescription?.let {
                (it.replace("Per ", "").replace(" - ", ", ")
                    .replace("Calories: ", "").split("kcal").firstOrNull() ?: "") + " cals"
            },
            json.foodId,
            if (json.brandName != null && json.foodName != null) {
                "${json.foodName} (${json.brandName}) "
            } else {
                // If either the name or the brand is missing, the name is kept as it is.
                json.foodName
            },
            json.foodType,
            json.foodUrl)
    }
}
