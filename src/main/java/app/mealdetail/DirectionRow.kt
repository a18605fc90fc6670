/*
 * Holds one direction step: its optional text and its number label, both null by default.
 */
package app.mealdetail

data class DirectionRow(
    var text: String? = null,
    var numberText: String? = null)
