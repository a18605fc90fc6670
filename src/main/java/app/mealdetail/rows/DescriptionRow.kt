/*
 * Serializable model for a description row's optional text, null by default.
 */
package app.mealdetail.rows

import java.io.Serializable

data class DescriptionRow(
    var text: String? = null
) : Serializable
