/*
 * Mutable, serializable food row; all text fields default to null, so FoodRow() builds an empty
 * row.
 */
package app.food.list

import java.io.Serializable

data class FoodRow(
    var titleText: String? = null,
    var queryText: String? = null,
    var subtitleText: String? = null,
    var quantityText: String? = null,
) : Serializable
