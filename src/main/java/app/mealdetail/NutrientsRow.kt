/*
 * Holds a row's nutrient cards, which are empty by default.
 */
package app.mealdetail

data class NutrientsRow(
    var cards: List<NutrientCard> = emptyList(),
)
