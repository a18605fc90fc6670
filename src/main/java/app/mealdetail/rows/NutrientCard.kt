/*
 * Serializable nutrient card holding an optional title and subtitle.
 */
package app.mealdetail.rows

import java.io.Serializable

data class NutrientCard(
    var title: String? = null,
    var subtitle: String? = null
) : Serializable
