/*
 * Holds optional title and subtitle text for one nutrient card.
 */
package app.mealdetail

data class NutrientCard(
    var titleText: String? = null,
    var subtitleText: String? = null,
)
