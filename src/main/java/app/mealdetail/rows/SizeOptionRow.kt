/*
 * Serializable size option row with size text, price text and a selection flag.
 */
package app.mealdetail.rows

import java.io.Serializable

data class SizeOptionRow(
    var sizeText: String? = null,
    var priceText: String? = null,
    var isSelected: Boolean = false
) : Serializable
