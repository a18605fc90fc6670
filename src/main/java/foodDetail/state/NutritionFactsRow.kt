/*
 * Serializable nutrition facts state: a calorie title and subtitle, then left and right titles for
 * protein, carbs and fat, all defaulting to null.
 */
package foodDetail.state

import java.io.Serializable

data class NutritionFactsRow(
    val caloriesTitleText: String? = null,
    val caloriesSubtitleText: String? = null,
    val proteinTitleLeftText: String? = null,
    val proteinTitleRightText: String? = null,
    val carbsTitleLeftText: String? = null,
    val carbsTitleRightText: String? = null,
    val fatTitleLeftText: String? = null,
    val fatTitleRightText: String? = null,
) : Serializable
