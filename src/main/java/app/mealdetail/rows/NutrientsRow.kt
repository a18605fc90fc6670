/*
 * Serializable row of nutrient cards that starts with an empty list.
 */
package app.mealdetail.rows

import java.io.Serializable

data class NutrientsRow(
    var cards: List<NutrientCard> = emptyList()
) : Serializable
