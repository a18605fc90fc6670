/*
 * Row data for one ingredient: optional title, subtitle and quantity texts, all null by default.
 */
package app.mealdetail

data class IngredientRow(
    var titleText: String? = null,
    var subtitleText: String? = null,
    var quantityText: String? = null)
