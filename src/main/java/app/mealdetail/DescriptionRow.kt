/*
 * Holds the optional text of a description row, null by default.
 */
package app.mealdetail

data class DescriptionRow(var text: String? = null)
