/*
 * Holds optional title and subtitle text for a meal item row.
 */
package app.mealdetail

data class MealItemRow(
    var titleText: String? = null,
    var subtitleText: String? = null,
)
